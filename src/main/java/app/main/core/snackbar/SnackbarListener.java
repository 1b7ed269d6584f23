/*
 * A click listener whose onClick does nothing with the clicked view.
 */
package app.main.core.snackbar;

import android.view.View;

public final class SnackbarListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}

/*
 * Shows each bookmark message as a short snackbar on the given view, with a Dismiss action added
 * through CommonUtils; null messages are skipped.
 */
package app.ui.latest;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import app.util.helpers.CommonUtils;

import org.jetbrains.annotations.NotNull;

public final class BookmarkSnackbarObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        String message = (String) it;
        if (message != null) {
            CommonUtils.showSnackbarWithAction(Snackbar.make(view, message, Snackbar.LENGTH_SHORT), "Dismiss");
        }
    }

    public BookmarkSnackbarObserver(@NotNull LatestFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public final LatestFragment fragment;
    /**
     * Snackbar.make looks for a parent from this view, so it should still be in the view hierarchy
     * when a message arrives.
     */
    public final View view;
}

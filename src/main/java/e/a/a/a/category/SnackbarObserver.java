package e.a.a.a.category;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.util.helpers.CommonUtils;
import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class SnackbarObserver<T> implements Observer<T> {
    public final View view;
    public final CategoryFragment fragment;

    public SnackbarObserver(CategoryFragment categoryFragment, View view) {
        this.fragment = categoryFragment;
        this.view = view;
    }

    @Override
    public void onChanged(T o) {
        // Null messages are skipped, so posting null to the LiveData shows nothing.
        String message = (String) o;
        if (message != null) {
            CategoryFragment categoryFragment = this.fragment;
            View view = this.view;
            Objects.requireNonNull(categoryFragment);
            // Short Snackbar on the captured view, passed with the label "Dismiss" to
            // CommonUtils.showSnackbarWithAction.
            CommonUtils.showSnackbarWithAction(Snackbar.make(view, message, Snackbar.LENGTH_SHORT), "Dismiss");
        }
    }
}

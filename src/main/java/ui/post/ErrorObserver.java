/*
 * Shows each non-null message from the observed stream as a short snackbar anchored to the given
 * view, with no action attached.
 */
package ui.post;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.post.PostViewPagerFragment;

import org.jetbrains.annotations.NotNull;

public final class ErrorObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        String message = (String) it;
        if (message != null) {
            // Snackbar.make throws if it finds no suitable parent from the view, so the view
            // should still be attached.
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public final PostViewPagerFragment fragment;
    public final View view;

    public ErrorObserver(@NotNull PostViewPagerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}

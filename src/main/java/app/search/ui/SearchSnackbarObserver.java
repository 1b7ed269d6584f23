/*
 * Turns each non-null String emitted by the observed LiveData into a short snackbar on the stored
 * view, passed to CommonUtils with a "Dismiss" action label. Null messages are skipped.
 */
package app.search.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.search.SearchFragment;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.util.helpers.CommonUtils;

public final class SearchSnackbarObserver<T> implements Observer<T> {
    public final SearchFragment fragment;
    public final View view;

    public SearchSnackbarObserver(SearchFragment searchFragment, View view) {
        this.fragment = searchFragment;
        this.view = view;
    }

    @Override
    public void onChanged(T obj) {
        // The cast is unchecked, so a value that is not a String throws ClassCastException.
        String message = (String) obj;
        if (message != null) {
            SearchFragment searchFragment = this.fragment;
            // The fragment is only null-checked here. The snackbar itself is built from the stored
            // view.
            Objects.requireNonNull(searchFragment);
            CommonUtils.showSnackbarWithAction(Snackbar.make(this.view, message, Snackbar.LENGTH_SHORT), "Dismiss");
        }
    }
}

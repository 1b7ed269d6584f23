/*
 * Shows each non-null String emitted by the observed LiveData as a snackbar on the stored view,
 * using the fragment's showSnackbar. Null emissions are ignored.
 */
package app.publisher.ui;

import android.view.View;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import androidx.lifecycle.Observer;

public final class PublisherSnackbarObserver<T> implements Observer<T> {
    public final PublisherPostsFragment fragment;
    public final View view;

    public PublisherSnackbarObserver(PublisherPostsFragment publisherPostsFragment, View view) {
        this.fragment = publisherPostsFragment;
        this.view = view;
    }

    @Override
    public void onChanged(T obj) {
        // A value that is not a String throws ClassCastException here.
        String message = (String) obj;
        if (message != null) {
            PublisherPostsFragment publisherPostsFragment = this.fragment;
            publisherPostsFragment.showSnackbar(this.view, message);
        }
    }
}

package app.publisher.ui;

import android.view.View;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import androidx.lifecycle.Observer;

public final class PublisherTitleObserver<T> implements Observer<T> {
    public final PublisherPostsFragment fragment;
    public final View view;

    public PublisherTitleObserver(PublisherPostsFragment publisherPostsFragment, View view) {
        this.fragment = publisherPostsFragment;
        this.view = view;
    }

    @Override
    public void onChanged(T obj) {
        String str = (String) obj;
        if (str != null) {
            PublisherPostsFragment publisherPostsFragment = this.fragment;
            // static read that forces class initialization
            int marker = PublisherPostsFragment.initMarker;
            publisherPostsFragment.showSnackbar(this.view, str);
        }
    }
}

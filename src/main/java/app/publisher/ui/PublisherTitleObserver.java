package app.publisher.ui;

import android.view.View;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import d.s.d0;

public final class PublisherTitleObserver<T> implements d0 {
    public final PublisherPostsFragment fragment;
    public final View view;

    public PublisherTitleObserver(PublisherPostsFragment publisherPostsFragment, View view) {
        this.fragment = publisherPostsFragment;
        this.view = view;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        if (str != null) {
            PublisherPostsFragment publisherPostsFragment = this.fragment;
            // static read that forces class initialization
            int marker = PublisherPostsFragment.initMarker;
            publisherPostsFragment.showSnackbar(this.view, str);
        }
    }
}

package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import d.s.d0;

import j.p.b.k_2;

import app.paging.PostListAdapter;

import java.util.HashMap;
import java.util.Objects;

public final class PublisherBookmarkObserver<T> implements d0 {
    public final PublisherPostsFragment fragment;

    public PublisherBookmarkObserver(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void a(Object obj) {
        HashMap hashMap = (HashMap) obj;
        PublisherPostsFragment publisherPostsFragment = this.fragment;
        k_2.d(hashMap, "it");
        Objects.requireNonNull(publisherPostsFragment);
        k_2.e(hashMap, "<set-?>");
        PostListAdapter postsAdapter = this.fragment.postsAdapter;
        Objects.requireNonNull(postsAdapter);
        k_2.e(hashMap, "bookmarkMap");
        postsAdapter.bookmarkMap = hashMap;
        // notify the adapter's observers that the data changed
        postsAdapter.a_4.b();
    }
}

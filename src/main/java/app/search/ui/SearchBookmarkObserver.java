package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import d.s.d0;

import j.p.b.k_2;

import app.client.core.adapters.SearchPostsAdapter;

import java.util.HashMap;
import java.util.Objects;

public final class SearchBookmarkObserver<T> implements d0 {
    public final SearchFragment fragment;

    public SearchBookmarkObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void a(Object obj) {
        HashMap hashMap = (HashMap) obj;
        SearchFragment searchFragment = this.fragment;
        k_2.d(hashMap, "it");
        // static read that forces class initialization
        int marker = SearchFragment.initMarker;
        Objects.requireNonNull(searchFragment);
        SearchPostsAdapter postAdapter = this.fragment.postAdapter;
        Objects.requireNonNull(postAdapter);
        k_2.e(hashMap, "bookmarkMap");
        postAdapter.bookmarkMap = hashMap;
        // notify the adapter's observers that the data changed
        postAdapter.a_4.b();
    }
}

package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.paging.PostListAdapter;

import java.util.HashMap;
import java.util.Objects;

public final class SearchBookmarkObserver<T> implements Observer<T> {
    public final SearchFragment fragment;

    public SearchBookmarkObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onChanged(T obj) {
        HashMap hashMap = (HashMap) obj;
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(hashMap, "it");
        // static read that forces class initialization
        int marker = SearchFragment.initMarker;
        Objects.requireNonNull(searchFragment);
        PostListAdapter postAdapter = this.fragment.postAdapter;
        Objects.requireNonNull(postAdapter);
        Intrinsics.checkNotNullParameter(hashMap, "bookmarkMap");
        postAdapter.bookmarkMap = hashMap;
        // notify the adapter's observers that the data changed
        postAdapter.notifyDataSetChanged();
    }
}

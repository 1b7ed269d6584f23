/*
 * Replaces the search fragment's post adapter bookmark map with each emitted map and redraws every
 * row. A null map, fragment or adapter makes one of the checks throw before anything is assigned.
 */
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
        // The cast is unchecked, so a value that is not a HashMap throws ClassCastException.
        HashMap bookmarkMap = (HashMap) obj;
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(bookmarkMap, "it");
        Objects.requireNonNull(searchFragment);
        PostListAdapter postAdapter = this.fragment.postAdapter;
        Objects.requireNonNull(postAdapter);
        Intrinsics.checkNotNullParameter(bookmarkMap, "bookmarkMap");
        // The map is assigned as a whole, so earlier bookmark state is not merged in.
        postAdapter.bookmarkMap = bookmarkMap;
        // notify the adapter's observers that the data changed
        postAdapter.notifyDataSetChanged();
    }
}

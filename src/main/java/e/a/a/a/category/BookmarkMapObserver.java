/*
 * Replaces the category adapter's bookmark map with each new value and has the adapter rebuild its
 * items, so rows are rebuilt against the current bookmarks.
 */
package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import app.ui.postlist.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class BookmarkMapObserver<T> implements Observer<T> {
    public final CategoryFragment fragment;

    public BookmarkMapObserver(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onChanged(T o) {
        HashMap bookmarkMap = (HashMap) o;
        CategoryFragment categoryFragment = this.fragment;
        // Unlike AdsObserver, a null map is not skipped. This check throws a NullPointerException
        // instead.
        Intrinsics.checkNotNullExpressionValue(bookmarkMap, "it");
        Objects.requireNonNull(categoryFragment);
        Intrinsics.checkNotNullParameter(bookmarkMap, "<set-?>");
        PostListAdapter adapter = CategoryFragment.getAdapter(this.fragment);
        // The adapter must already exist, or this throws.
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(bookmarkMap, "bookmarkMap");
        adapter.bookmarkMap = bookmarkMap;
        adapter.rebuildItems();
    }
}

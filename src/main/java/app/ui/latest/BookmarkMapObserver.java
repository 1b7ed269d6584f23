/*
 * Hands each bookmark map to the fragment's posts adapter and redraws every row.
 */
package app.ui.latest;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class BookmarkMapObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        HashMap bookmarkMap = (HashMap) it;
        // Unlike the ad observer, a null map is passed through unchecked.
        fragment.postsAdapter.bookmarkMap = bookmarkMap;
        fragment.postsAdapter.notifyDataSetChanged();
    }

    public BookmarkMapObserver(@NotNull LatestFragment fragment) {
        this.fragment = fragment;
    }

    public final LatestFragment fragment;
}

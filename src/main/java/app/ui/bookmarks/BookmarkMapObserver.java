/*
 * Receives the map of bookmarks keyed by post id, installs it in the fragment's adapter and
 * redraws the whole list so every bookmark icon matches the new map.
 */
package app.ui.bookmarks;

import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

import androidx.lifecycle.Observer;

import app.data.model.Bookmark;

import java.util.HashMap;

/**
 * Observer for collection of bookmarks in {@link BookmarksFragment}
 * @property fragment the parent instance
 */
public final class BookmarkMapObserver<T> implements Observer<T> {

    public final BookmarksFragment fragment;

    public BookmarkMapObserver(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T obj) {
        // Unchecked cast; a value that is not a HashMap throws ClassCastException.
        HashMap<Long, Bookmark> map = (HashMap<Long, Bookmark>) obj;
        BookmarkAdapter adapter = fragment.bookmarkAdapter;
        adapter.bookmarkMap = map;
        adapter.notifyDataSetChanged();
    }
}

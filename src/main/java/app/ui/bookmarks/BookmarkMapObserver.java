package app.ui.bookmarks;

import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

import d.s.d0;

import app.data.model.Bookmark;

import java.util.HashMap;

/**
 * Observer for collection of bookmarks in {@link BookmarksFragment}
 * @property fragment the parent instance
 */
public final class BookmarkMapObserver<T> implements d0 {

    public final BookmarksFragment fragment;

    public BookmarkMapObserver(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        HashMap<Long, Bookmark> map = (HashMap<Long, Bookmark>) obj;
        BookmarkAdapter adapter = fragment.bookmarkAdapter;
        adapter.bookmarkMap = map;
        adapter.notifyDataSetChanged();
    }
}

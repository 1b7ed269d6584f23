/*
 * Thin layer over BookmarkDao that exposes the saved bookmarks as LiveData.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.dao.BookmarkDao;
import app.data.model.Bookmark;

import kotlin.jvm.internal.Intrinsics;

// For the local database
public final class BookmarkRepository {
    /**
     * Public because BookmarkLoader reads it directly to get the paging source.
     */
    public final BookmarkDao bookmarkDao;

    public BookmarkRepository(BookmarkDao bookmarkDao) {
        Intrinsics.checkNotNullParameter(bookmarkDao, "bookmarkDao");
        this.bookmarkDao = bookmarkDao;
    }

    /**
     * Returns the DAO's LiveData unchanged, so observers follow whatever updates it emits.
     */
    public final LiveData<List<Bookmark>> getAllBookmarks() {
        return this.bookmarkDao.getBookmarks();
    }
}

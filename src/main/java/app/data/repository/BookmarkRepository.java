package app.data.repository;

import app.data.dao.BookmarkDao;

import kotlin.jvm.internal.Intrinsics;

// สำหรับ local database
public final class BookmarkRepository {
    public final BookmarkDao bookmarkDao;

    public BookmarkRepository(BookmarkDao bookmarkDao) {
        Intrinsics.checkNotNullParameter(bookmarkDao, "bookmarkDao");
        this.bookmarkDao = bookmarkDao;
    }
}

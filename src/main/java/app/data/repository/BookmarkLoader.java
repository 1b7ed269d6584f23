/*
 * Zero-argument function object that, each time it is invoked, asks the repository's bookmark DAO
 * for a paging source and returns it.
 */
package app.data.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarkLoader extends Lambda implements Function0 {
    public final BookmarkRepository repository;

    @Override
    public Object invoke() {
        return this.repository.bookmarkDao.getBookmarksPagingSource();
    }

    public BookmarkLoader(BookmarkRepository repository) {
        super(0);
        this.repository = repository;
    }
}

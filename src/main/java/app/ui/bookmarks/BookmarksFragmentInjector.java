/*
 * Interface through which Hilt injects dependencies into BookmarksFragment.
 */
package app.ui.bookmarks;

import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

public interface BookmarksFragmentInjector {
    void inject(BookmarksFragment bookmarksFragment);
}

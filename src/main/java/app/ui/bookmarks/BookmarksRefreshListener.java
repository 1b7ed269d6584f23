/*
 * Handles a swipe-to-refresh on the bookmarks screen by only hiding the fragment's refresh spinner
 * at once; nothing is reloaded here.
 */
package app.ui.bookmarks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BookmarksFragment fragment;

    public BookmarksRefreshListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        else {
            // Throws Kotlin's uninitialized-property exception when the fragment's layout field
            // was never set, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            throw null;
        }
    }
}

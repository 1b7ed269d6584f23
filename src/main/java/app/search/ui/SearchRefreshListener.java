/*
 * On a swipe-to-refresh, hides the spinner and calls refresh directly on the search fragment's
 * post adapter. An unset swipeRefreshLayout throws an uninitialized-property exception instead.
 */
package app.search.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            // This goes straight to the adapter rather than through a fragment method, so a null
            // adapter fails here with a NullPointerException.
            this.fragment.postAdapter.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            // This line is never reached, because the call before it always throws. It only ends
            // the branch.
            throw null;
        }
    }
}

/*
 * Handles a swipe-to-refresh gesture by hiding the spinner at once and asking the posts adapter to
 * reload.
 */
package app.ui.latest;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LatestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            // Kotlin lateinit check: an unset swipeRefreshLayout throws here.
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        }
        // The spinner is cleared before the reload starts, not when it finishes.
        swipeRefreshLayout.setRefreshing(false);
        PostListAdapter adapter = fragment.postsAdapter;
        // A null adapter skips the reload without error.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public LatestRefreshListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public final LatestFragment fragment;
}

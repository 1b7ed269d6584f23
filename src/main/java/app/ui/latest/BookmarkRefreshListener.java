package app.ui.latest;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(false);
        PostListAdapter job = fragment.postsAdapter;
        if (job != null) {
            job.refresh();
        }
    }

    public BookmarkRefreshListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public final LatestFragment fragment;
}

package app.ui.latest;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import d.a.k2;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(false);
        k2 job = fragment.postsAdapter.e_4.c.b;
        if (job != null) {
            job.c();
        }
    }

    public BookmarkRefreshListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public final LatestFragment fragment;
}

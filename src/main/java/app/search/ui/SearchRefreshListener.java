package app.search.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import j.p.b.k_2;

public final class SearchRefreshListener implements SwipeRefreshLayout.h_2 {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void a() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            this.fragment.reloadPosts();
        } else {
            k_2.k("swipeRefreshLayout");
            throw null;
        }
    }
}

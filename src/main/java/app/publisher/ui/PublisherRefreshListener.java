package app.publisher.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import j.p.b.k_2;

public final class PublisherRefreshListener implements SwipeRefreshLayout.h_2 {
    public final PublisherPostsFragment fragment;

    public PublisherRefreshListener(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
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

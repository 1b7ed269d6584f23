/*
 * On a swipe-to-refresh, hides the spinner right away and asks the fragment to reload its posts.
 * If the fragment's swipeRefreshLayout has not been set yet, it throws an uninitialized-property
 * exception instead and nothing is reloaded.
 */
package app.publisher.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PublisherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PublisherPostsFragment fragment;

    public PublisherRefreshListener(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // The spinner is cleared before reloading, so it does not stay visible while the
            // reload runs.
            swipeRefreshLayout.setRefreshing(false);
            this.fragment.reloadPosts();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            // This line is never reached, because the call before it always throws. It only ends
            // the branch.
            throw null;
        }
    }
}

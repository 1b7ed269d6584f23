/*
 * A zero-argument callback that calls retry on the fragment's post adapter and returns Unit. It
 * does nothing when the adapter is null.
 */
package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import app.paging.PostListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherRetryAction extends Lambda implements Function0 {
    public final PublisherPostsFragment fragment;

    public PublisherRetryAction(PublisherPostsFragment publisherPostsFragment) {
        // The arity of 0 matches Function0, so the callback takes no arguments.
        super(0);
        this.fragment = publisherPostsFragment;
    }

    @Override
    public Object invoke() {
        PostListAdapter adapter = this.fragment.postsAdapter;
        if (adapter != null) {
            adapter.retry();
        }
        return Unit.INSTANCE;
    }
}

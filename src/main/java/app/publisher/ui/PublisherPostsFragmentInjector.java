/*
 * Declares the inject call that PublisherPostsFragmentBase makes once, on first attach, to supply
 * the fragment's dependencies.
 */
package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

public interface PublisherPostsFragmentInjector {
    void inject(PublisherPostsFragment publisherPostsFragment);
}

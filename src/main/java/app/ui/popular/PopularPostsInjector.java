/*
 * Injection entry point through which the component fills the popular-posts fragment's
 * dependencies.
 */
package app.ui.popular;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

public interface PopularPostsInjector {

void inject(PopularPostsFragment fragment);
}

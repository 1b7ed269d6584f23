/*
 * Injection entry point through which the component fills the single-post fragment's dependencies.
 */
package app.ui.postsingle;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

public interface PostSingleFragmentInjector {

void inject(PostSingleFragment fragment);
}

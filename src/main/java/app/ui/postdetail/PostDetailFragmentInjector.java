/*
 * Contract BaseHiltFragment casts its Hilt component to in order to inject a PostDetailFragment.
 */
package app.ui.postdetail;

import org.jetbrains.annotations.NotNull;

public interface PostDetailFragmentInjector {
    void injectFragment(@NotNull PostDetailFragment fragment);
}

package app.ui.latest;

import org.jetbrains.annotations.NotNull;

public interface BookmarkFragmentInjector {
    void injectBookmarkFragment(@NotNull LatestFragment latestFragment);
}

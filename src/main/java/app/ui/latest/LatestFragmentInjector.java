/*
 * Contract LatestFragmentBase casts its Hilt component to in order to inject a LatestFragment.
 */
package app.ui.latest;

import org.jetbrains.annotations.NotNull;

public interface LatestFragmentInjector {
    void injectLatestFragment(@NotNull LatestFragment latestFragment);
}

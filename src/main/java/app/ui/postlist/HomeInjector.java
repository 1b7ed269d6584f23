/*
 * Injection hook that fills in a HomeFragment's dependencies, called once from HomeFragmentBase.
 */
package app.ui.postlist;

import com.dorravan.nyasanews.ui.home.HomeFragment;

public interface HomeInjector {
    void inject(HomeFragment homeFragment);
}

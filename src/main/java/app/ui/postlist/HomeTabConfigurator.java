/*
 * Tab strategy for TabLayoutMediator that titles each tab with the category name at the same
 * index, so tab order follows the fragment's categories list.
 */
package app.ui.postlist;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorravan.nyasanews.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        List<String> list = this.fragment.categories;
        if (list != null) {
            // position must be below categories.size(). The list is read fresh each time a tab is
            // configured.
            tab.setText(list.get(position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categories");
            throw null;
        }
    }
}

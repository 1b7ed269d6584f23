package app.ui.postlist;

import com.google.android.material.tabs.TabLayout;
import com.dorravan.nyasanews.ui.home.HomeFragment;

import j.p.b.k_2;

import java.util.List;

public final class HomeTabConfigurator implements e.d.b.b.b0.d_2.b {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // e.d.b.b.b0.d_2.b
    public final void a(TabLayout.g_2 tab, int position) {
        k_2.e(tab, "tab");
        List<String> list = this.fragment.categories;
        if (list != null) {
            tab.b(list.get(position));
        } else {
            k_2.k("categories");
            throw null;
        }
    }
}

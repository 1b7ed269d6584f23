package app.publisher.ui;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import j.p.b.k_2;

public final class TabIconTarget extends e.c.a.r.j.c {
    public final PublisherPostsFragment fragment;

    public TabIconTarget(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void f(Drawable drawable) {
    }

    @Override
    public void b(Object obj, e.c.a.r.k.b transition) {
        Drawable drawable = (Drawable) obj;
        k_2.e(drawable, "resource");
        TabLayout tabLayout = this.fragment.tabLayout;
        if (tabLayout != null) {
            TabLayout.g_2 tab = tabLayout.g(0);
            if (tab != null) {
                tab.a(drawable);
                return;
            }
            return;
        }
        k_2.k("tabLayout");
        throw null;
    }
}

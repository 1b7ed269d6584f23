/*
 * A Glide target that places a loaded drawable as the icon of the first tab in the fragment's
 * tabLayout. If there is no first tab, the drawable is dropped. If tabLayout has not been set, it
 * throws an uninitialized-property exception.
 */
package app.publisher.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabIconTarget extends CustomTarget {
    public final PublisherPostsFragment fragment;

    public TabIconTarget(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        // A null resource throws before the tab is touched.
        Intrinsics.checkNotNullParameter(drawable, "resource");
        TabLayout tabLayout = this.fragment.tabLayout;
        if (tabLayout != null) {
            // Only index 0 is updated, and getTabAt returns null when the layout has no tabs.
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.setIcon(drawable);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
        throw null;
    }
}

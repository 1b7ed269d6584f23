/*
 * Builds the home pager's pages. Position 0 is a LatestFragment and every other position is a
 * CategoryFragment, each given its own position under the "object" argument key. The page count is
 * fixed by the caller.
 */
package app.ui.postlist;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.latest.LatestFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Set once at construction and never changed, so the pager shows exactly this many pages.
     */
    public final int pageCount;

    public HomePagerAdapter(FragmentActivity fa, int pageCount) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment categoryFragment = new CategoryFragment();
        Fragment latestFragment = new LatestFragment();
        // Only position 0 gets the latest-posts page; for example, position 2 returns a
        // CategoryFragment whose "object" argument is 2.
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("object", position);
            latestFragment.setArguments(bundle);
            categoryFragment = latestFragment;
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("object", position);
            categoryFragment.setArguments(bundle2);
        }
        return categoryFragment;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}

/*
 * Supplies the pages of a ViewPager2, each a new PostDetailFragment, with the page count fixed
 * when the adapter is built.
 */
package ui.post;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.postdetail.PostDetailFragment;

import org.jetbrains.annotations.NotNull;

public final class PostPagerAdapter extends FragmentStateAdapter {
    public final int startPosition;
    public final int itemCount;

    public PostPagerAdapter(@NotNull FragmentActivity fa, int position, int size) {
        super(fa);
        startPosition = position;
        itemCount = size;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        // Pages are offset from startPosition: with startPosition 5, page 0 gets object 5 and page
        // 2 gets object 7.
        args.putInt("object", startPosition + position);
        fragment.setArguments(args);
        return fragment;
    }
}

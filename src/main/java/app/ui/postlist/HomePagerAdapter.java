package app.ui.postlist;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import d.p.c.m_2;
import d.p.c.p;

import app.ui.latest.LatestFragment;

import j.p.b.k_2;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public HomePagerAdapter(p fa, int pageCount) {
        super(fa);
        k_2.e(fa, "fa");
        this.pageCount = pageCount;
    }

    @Override
    public m_2 x(int position) {
        m_2 categoryFragment = new CategoryFragment();
        m_2 latestFragment = new LatestFragment();
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("object", position);
            latestFragment.I0(bundle);
            categoryFragment = latestFragment;
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("object", position);
            categoryFragment.I0(bundle2);
        }
        return categoryFragment;
    }

    @Override
    public int e() {
        return this.pageCount;
    }
}

package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import d.a.k2;

import j.k_2;
import j.p.b.l_2;

public final class SearchAdLoadAction extends l_2 implements j.p.a.a {
    public final SearchFragment fragment;

    public SearchAdLoadAction(SearchFragment searchFragment) {
        super(0);
        this.fragment = searchFragment;
    }

    @Override
    public Object d() {
        k2 job = this.fragment.postAdapter.e_4.c.b;
        if (job != null) {
            job.a();
        }
        return k_2.a;
    }
}

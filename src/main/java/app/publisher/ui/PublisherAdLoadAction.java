package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import d.a.k2;

import j.k_2;
import j.p.b.l_2;

public final class PublisherAdLoadAction extends l_2 implements j.p.a.a {
    public final PublisherPostsFragment fragment;

    public PublisherAdLoadAction(PublisherPostsFragment publisherPostsFragment) {
        super(0);
        this.fragment = publisherPostsFragment;
    }

    @Override
    public Object d() {
        k2 job = this.fragment.postsAdapter.e_4.c.b;
        if (job != null) {
            job.a();
        }
        return k_2.a;
    }
}

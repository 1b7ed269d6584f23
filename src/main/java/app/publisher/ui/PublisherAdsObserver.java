package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import d.s.d0;

import j.p.b.k_2;

import app.paging.PostListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class PublisherAdsObserver<T> implements d0 {
    public final PublisherPostsFragment fragment;

    public PublisherAdsObserver(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null) {
            PostListAdapter postsAdapter = this.fragment.postsAdapter;
            Objects.requireNonNull(postsAdapter);
            k_2.e(arrayList, "ads");
            postsAdapter.ads = arrayList;
            // notify the adapter's observers that the data changed
            postsAdapter.a_4.b();
        }
    }
}

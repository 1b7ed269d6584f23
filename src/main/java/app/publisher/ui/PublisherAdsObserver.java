/*
 * Hands each new, non-null list of native ads to the fragment's post adapter and redraws every
 * row. A null emission is skipped, so the adapter keeps its previous ads. If the fragment has no
 * adapter yet, the call fails.
 */
package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.paging.PostListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class PublisherAdsObserver<T> implements Observer<T> {
    public final PublisherPostsFragment fragment;

    public PublisherAdsObserver(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void onChanged(T obj) {
        // The cast is unchecked, so emitting anything other than an ArrayList throws
        // ClassCastException here.
        ArrayList ads = (ArrayList) obj;
        if (ads != null) {
            PostListAdapter postsAdapter = this.fragment.postsAdapter;
            Objects.requireNonNull(postsAdapter);
            Intrinsics.checkNotNullParameter(ads, "ads");
            // The adapter's ads list is replaced outright, not merged with the old one.
            postsAdapter.nativeAds = ads;
            // notify the adapter's observers that the data changed
            postsAdapter.notifyDataSetChanged();
        }
    }
}

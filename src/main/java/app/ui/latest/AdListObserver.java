/*
 * Forwards each new ad list from the observed stream to the fragment's posts adapter and redraws
 * the whole list; a null value is ignored so the previous ads stay.
 */
package app.ui.latest;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Passes newly loaded native ads to the posts adapter
 */
public final class AdListObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        ArrayList ads = (ArrayList) it;
        if (ads != null) {
            fragment.postsAdapter.nativeAds = ads;
            fragment.postsAdapter.notifyDataSetChanged();
        }
    }

    public AdListObserver(@NotNull LatestFragment fragment) {
        this.fragment = fragment;
    }

    public final LatestFragment fragment;
}

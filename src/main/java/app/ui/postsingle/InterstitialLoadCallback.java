/*
 * Receives the result of an interstitial load and stores the ad on the single-post fragment. On
 * failure it clears that field and logs the error message, so a later show uses only what the
 * latest load produced.
 */
package app.ui.postsingle;

import android.util.Log;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

public final PostSingleFragment fragment;

public InterstitialLoadCallback(PostSingleFragment postSingleFragment) {
fragment = postSingleFragment;
}

@Override
public void onAdFailedToLoad(LoadAdError adError) {
Log.d(fragment.logTag, adError.getMessage());
// Clearing on failure means no ad from an earlier load is left in place.
fragment.interstitialAd = null;
}

@Override
public void onAdLoaded(InterstitialAd interstitialAd) {
Log.d(fragment.logTag, "Ad was loaded.");
fragment.interstitialAd = interstitialAd;
}
}

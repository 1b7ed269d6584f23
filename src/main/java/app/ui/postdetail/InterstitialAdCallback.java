/*
 * Receives the result of loading an interstitial ad and stores it on the post detail fragment for
 * later showing; a failed load logs the error message and clears the field.
 */
package app.ui.postdetail;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public InterstitialAdCallback(@NotNull PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d(PostDetailFragment.TAG, "Ad was loaded.");
        fragment.interstitialAd = interstitialAd;
    }


    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d(PostDetailFragment.TAG, adError.getMessage());
        // Clearing the field leaves the fragment with no ad after a failed load, even if an
        // earlier one was stored.
        fragment.interstitialAd = null;
    }

    public final PostDetailFragment fragment;
}

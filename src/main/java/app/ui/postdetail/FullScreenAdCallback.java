package app.ui.postdetail;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Navigates to the post once the interstitial has been shown or has failed to show. Dismissal only
 * logs.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(PostDetailFragment.TAG, "Ad showed fullscreen content.");
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.fragment.interstitialAd = null;
        // Navigation happens as soon as the ad shows, not when it is dismissed.
        this.fragment.navigateToPost(this.postId);
    }


    /**
     * ON INTERSTITIAL AD SHOW FAILURE
     *
     * Navigates to the post when the interstitial ad could not be shown
     *
     * @param adError the object contains the error
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(PostDetailFragment.TAG, "Ad failed to show.");
        //Navigate to the pager view, when an error occurs
        this.fragment.navigateToPost(this.postId);
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Navigation has already run in onAdShowedFullScreenContent.
        Log.d(PostDetailFragment.TAG, "Ad was dismissed.");
    }

    public FullScreenAdCallback(@NotNull PostDetailFragment fragment, long postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    public final PostDetailFragment fragment;
    public final long postId;
}

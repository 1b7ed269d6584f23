/*
 * Full-screen callbacks for an interstitial shown before a post opens. Whether the ad shows or
 * fails to show, the fragment navigates to the stored post id, and each event is logged under the
 * fragment's tag.
 */
package app.ui.postsingle;

import android.util.Log;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

public final PostSingleFragment fragment;
public final long postId;

public InterstitialFullScreenCallback(PostSingleFragment postSingleFragment, long postId) {
fragment = postSingleFragment;
this.postId = postId;
}

@Override
public void onAdDismissedFullScreenContent() {
// Dismissal only logs, because navigation already happened when the ad was shown.
Log.d(fragment.logTag, "Ad was dismissed.");
}

@Override
public void onAdFailedToShowFullScreenContent(AdError adError) {
Log.d(fragment.logTag, "Ad failed to show.");
fragment.navigateToPost(postId);
}

@Override
public void onAdShowedFullScreenContent() {
Log.d(fragment.logTag, "Ad showed fullscreen content.");
// Clearing the field stops this ad from being reused; the load callback sets it again when another
// ad loads.
fragment.interstitialAd = null;
fragment.navigateToPost(postId);
}
}

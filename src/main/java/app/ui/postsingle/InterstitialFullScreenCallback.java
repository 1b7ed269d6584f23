package app.ui.postsingle;

import android.util.Log;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

public final class InterstitialFullScreenCallback extends e.d.b.a.a.j_2 {

public final PostSingleFragment fragment;
public final long postId;

public InterstitialFullScreenCallback(PostSingleFragment postSingleFragment, long j) {
fragment = postSingleFragment;
postId = j;
}

@Override
public void a() {
Log.d(fragment.logTag, "Ad was dismissed.");
}

@Override
public void b(e.d.b.a.a.a adError) {
Log.d(fragment.logTag, "Ad failed to show.");
fragment.navigateToPost(postId);
}

@Override
public void c() {
Log.d(fragment.logTag, "Ad showed fullscreen content.");
fragment.interstitialAd = null;
fragment.navigateToPost(postId);
}
}

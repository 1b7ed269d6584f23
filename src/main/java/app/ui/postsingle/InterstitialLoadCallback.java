package app.ui.postsingle;

import android.util.Log;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

public final class InterstitialLoadCallback extends e.d.b.a.a.x.b {

public final PostSingleFragment fragment;

public InterstitialLoadCallback(PostSingleFragment postSingleFragment) {
fragment = postSingleFragment;
}

@Override
public void a(e.d.b.a.a.k_2 adError) {
Log.d(fragment.logTag, adError.b_4);
fragment.interstitialAd = null;
}

@Override
public void b(Object interstitialAd) {
e.d.b.a.a.x.a interstialAd = (e.d.b.a.a.x.a) interstitialAd;
Log.d(fragment.logTag, "Ad was loaded.");
fragment.interstitialAd = interstialAd;
}
}

package app.ui.popular;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.loader.NativeAdLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import kotlin.jvm.internal.Ref;

public final class PopularNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

public final Ref.ObjectRef callback;
public final PopularPostsFragment fragment;

public PopularNativeAdListener(
PopularPostsFragment popularPostsFragment,
Ref.ObjectRef invokeNativeAd
) {
callback = invokeNativeAd;
fragment = popularPostsFragment;
}

@Override
public final void onNativeAdLoaded(NativeAd nativeAd) {
Activity activity = fragment.getActivity();
if (activity == null || activity.isDestroyed()) {
nativeAd.destroy();
} else {
fragment.nativeAds.add(nativeAd);
NativeAdLoader holder = (NativeAdLoader) callback.element;
if (holder != null) {
AdLoader _loader = holder.adLoader;
if (_loader != null) {
boolean loading;
try {
if (false) {
throw (RemoteException) null;
}
loading = _loader.isLoading();
} catch (RemoteException e) {
android.util.Log.w("Ads", "Failed to check if ad is loading.", e);
loading = false;
}
// Publish the collected ads only once the loader has finished.
if (!loading) {
fragment.getSharedViewModel().resultList.postValue(fragment.nativeAds);
}
}
}
}
}
}

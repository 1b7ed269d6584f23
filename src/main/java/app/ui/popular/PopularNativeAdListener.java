/*
 * Collects each native ad loaded for the popular-posts screen in the fragment's list. Once the ad
 * loader reports it is no longer loading, the listener publishes that list to the shared view
 * model. The loader is read through a shared reference cell, so it can be filled in after this
 * listener is built.
 */
package app.ui.popular;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.loader.NativeAdLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import kotlin.jvm.internal.Ref;

public final class PopularNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

public final Ref.ObjectRef adLoaderRef;
public final PopularPostsFragment fragment;

public PopularNativeAdListener(
PopularPostsFragment popularPostsFragment,
Ref.ObjectRef adLoaderRef
) {
this.adLoaderRef = adLoaderRef;
fragment = popularPostsFragment;
}

@Override
public final void onNativeAdLoaded(NativeAd nativeAd) {
Activity activity = fragment.getActivity();
// An ad that arrives after the activity is gone or destroyed is released at once instead of being
// kept by a dead screen.
if (activity == null || activity.isDestroyed()) {
nativeAd.destroy();
} else {
fragment.nativeAds.add(nativeAd);
NativeAdLoader nativeAdLoader = (NativeAdLoader) adLoaderRef.element;
if (nativeAdLoader != null) {
AdLoader adLoader = nativeAdLoader.adLoader;
if (adLoader != null) {
boolean loading;
try {
if (false) {
throw (RemoteException) null;
}
loading = adLoader.isLoading();
} catch (RemoteException e) {
android.util.Log.w("Ads", "Failed to check if ad is loading.", e);
// If the loading check throws, the loader is treated as finished so the ads collected so far are
// still published.
loading = false;
}
// Publish the collected ads only once the loader has finished.
if (!loading) {
fragment.getSharedViewModel().nativeAds.postValue(fragment.nativeAds);
}
}
}
}
}
}

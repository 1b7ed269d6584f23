/*
 * Gathers native ads into the home fragment's nativeAds list as each one arrives. When the shared
 * Ad's loader reports it has stopped loading, the whole collected list is posted to the view
 * model's ads LiveData. The Ad is read from an object holder at callback time, so a value stored
 * there after construction is still seen.
 */
package app.ui.postlist;

import android.app.Activity;
import android.os.RemoteException;

import com.dorravan.nyasanews.ui.home.HomeFragment;

import app.data.model.Ad;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Ref.ObjectRef adRef;
    public final HomeFragment fragment;

    public NativeAdLoadedListener(HomeFragment homeFragment, Ref.ObjectRef adRef) {
        this.fragment = homeFragment;
        this.adRef = adRef;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Activity activity = this.fragment.getActivity();
        // An ad arriving after its activity is destroyed is released and not kept. A null
        // activity, as with a detached fragment, does not hit this check and the ad is stored.
        if (activity != null && activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        this.fragment.nativeAds.add(nativeAd);
        // If the holder is still empty or has no loader, the ad is kept but nothing is published
        // yet.
        Ad ad = (Ad) this.adRef.element;
        if (ad != null) {
            AdLoader adLoader = ad.adLoader;
            if (adLoader != null) {
                // Publish the collected ads once the loader has finished loading.
                boolean loading;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loading = adLoader.isLoading();
                } catch (RemoteException ex) {
                    android.util.Log.w("Ads", "Failed to check if ad is loading.", ex);
                    loading = false;
                }
                if (!loading) {
                    // The fragment's own list is posted, holding every ad collected up to this
                    // point.
                    this.fragment.getViewModel().ads.postValue(this.fragment.nativeAds);
                }
            }
        }
    }
}

package app.ui.postlist;

import android.app.Activity;
import android.os.RemoteException;

import com.dorravan.nyasanews.ui.home.HomeFragment;

import app.data.model.Ad;

import j.p.b.k_2;
import j.p.b.q;

public final class NativeAdLoadedListener implements e.d.b.a.a.z.b.c {
    public final q $adRef;
    public final HomeFragment fragment;

    public NativeAdLoadedListener(HomeFragment homeFragment, q adRef) {
        this.fragment = homeFragment;
        this.$adRef = adRef;
    }

    @Override
    public final void a(e.d.b.a.a.z.b nativeAd) {
        k_2.e(nativeAd, "nativeAd");
        Activity activity = this.fragment.n();
        if (activity != null && activity.isDestroyed()) {
            nativeAd.a();
            return;
        }
        this.fragment.nativeAds.add(nativeAd);
        Ad ad = (Ad) this.$adRef.f;
        if (ad != null) {
            e.d.b.a.a.d_2 adLoader = ad.adLoader;
            if (adLoader != null) {
                // Publish the collected ads once the loader has finished loading.
                boolean loading;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loading = adLoader.c.f();
                } catch (RemoteException ex) {
                    e.d.b.a.b.a.A2("Failed to check if ad is loading.", ex);
                    loading = false;
                }
                if (!loading) {
                    this.fragment.getViewModel().ads.l(this.fragment.nativeAds);
                }
            }
        }
    }
}

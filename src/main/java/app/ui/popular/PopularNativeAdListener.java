package app.ui.popular;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.loader.NativeAdLoader;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import j.p.b.q;

public final class PopularNativeAdListener implements e.d.b.a.a.z.b.c {

public final q callback;
public final PopularPostsFragment fragment;

public PopularNativeAdListener(
PopularPostsFragment popularPostsFragment,
q invokeNativeAd
) {
callback = invokeNativeAd;
fragment = popularPostsFragment;
}

@Override
public final void a(e.d.b.a.a.z.b nativeAd) {
Activity activity = fragment.n();
if (activity != null && activity.isDestroyed()) {
nativeAd.a();
} else {
fragment.nativeAds.add(nativeAd);
NativeAdLoader holder = (NativeAdLoader) callback.f;
if (holder != null) {
e.d.b.a.a.d_2 _loader = holder.adLoader;
if (_loader != null) {
boolean loading;
try {
loading = _loader.c.f();
} catch (RemoteException e) {
e.d.b.a.b.a.A2("Failed to check if ad is loading.", e);
loading = false;
}
// Publish the collected ads only once the loader has finished.
if (!loading) {
fragment.getSharedViewModel().nativeAds.l(fragment.nativeAds);
}
}
}
}
}
}

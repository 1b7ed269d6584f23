/*
 * Holds one ad loader from the Google Mobile Ads library, fixed at construction.
 */
package app.ads.loader;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdLoader {
    public final AdLoader adLoader;

    public NativeAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}

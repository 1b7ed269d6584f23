/*
 * Value holder for a Google Mobile Ads AdLoader, with equality, hash and string form all based on
 * that one loader.
 */
package app.data.model;

import com.google.android.gms.ads.AdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class Ad {

    public final AdLoader adLoader;

    public Ad(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * A null loader hashes to 0, which matches equals, since equals treats two null loaders as
     * equal.
     */
    @Override
    public int hashCode() {
        AdLoader currentLoader = this.adLoader;
        return (currentLoader != null ? currentLoader.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first; otherwise only another Ad with an equal loader matches.
        if (this != o) {
            if (o instanceof Ad) {
                Ad other = (Ad)o;
                if (Intrinsics.areEqual(this.adLoader, other.adLoader)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "Ad(adLoader=" + this.adLoader + ")";
    }
}

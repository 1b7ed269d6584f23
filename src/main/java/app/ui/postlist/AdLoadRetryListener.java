/*
 * Starts a 100-second countdown after every failed ad load, and increments a counter in a shared
 * int holder when that countdown finishes. The caller that supplied the holder can read the
 * running total.
 */
package app.ui.postlist;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Ref;

public final class AdLoadRetryListener extends AdListener {
    /**
     * The holder is shared by reference, so increments made here are seen by whoever created it.
     * Failures that overlap each start their own timer and each add one.
     */
    public final Ref.IntRef retryCount;

    public AdLoadRetryListener(Ref.IntRef retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        // Counts one more retry once 100 seconds have passed.
        new CountDownTimer(100000L, 1000L) {
            @Override
            public void onFinish() {
                AdLoadRetryListener.this.retryCount.element++;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }
}

/*
 * Ad listener that starts a countdown on each failed ad load and adds one to a shared retry
 * counter when that countdown finishes.
 */
package app.ui.popular;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Ref;

public final class RetryAdLoadCallback extends AdListener {

public final Ref.IntRef retryCount;

public RetryAdLoadCallback(Ref.IntRef retryCount) {
this.retryCount = retryCount;
}

@Override
public void onAdFailedToLoad(LoadAdError adError) {
        // The timer runs 100000 ms with 1000 ms ticks; the ticks do nothing, and only the finish
        // changes the counter.
        CountDownTimer timer = new CountDownTimer(100000L, 1000L) {

        @Override
            public void onFinish() {
        retryCount.element++;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
        };
        timer.start();
    }
}

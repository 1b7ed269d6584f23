package app.ui.popular;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Ref;

public final class RetryAdLoadCallback extends AdListener {

public final Ref.IntRef owner;

public RetryAdLoadCallback(Ref.IntRef builderCallback) {
owner = builderCallback;
}

@Override
public void onAdFailedToLoad(LoadAdError adError) {
        CountDownTimer timer = new CountDownTimer(100000L, 1000L) {

        @Override // android.os.CountDownTimer
            public void onFinish() {
        owner.element++;
        }

        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
        }
        };
        timer.start();
    }
}

package app.ui.popular;

import android.os.CountDownTimer;

import e.d.b.a.a.k_2;

import j.p.b.o;

public final class RetryAdLoadCallback extends e.d.b.a.a.c {

public final o owner;

public RetryAdLoadCallback(o builderCallback) {
owner = builderCallback;
}

@Override
public void c(k_2 adError) {
        CountDownTimer timer = new CountDownTimer(100000L, 1000L) {

        @Override // android.os.CountDownTimer
            public void onFinish() {
        owner.f++;
        }

        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
        }
        };
        timer.start();
    }
}

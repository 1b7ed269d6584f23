package app.ui.postlist;

import android.os.CountDownTimer;

import j.p.b.o;

public final class AdLoadRetryListener extends e.d.b.a.a.c {
    public final o $retryCount;

    public AdLoadRetryListener(o retryCount) {
        this.$retryCount = retryCount;
    }

    @Override // e.d.b.a.a.c
    public void c(e.d.b.a.a.k_2 adError) {
        j.p.b.k_2.e(adError, "adError");
        // Counts one more retry once 100 seconds have passed.
        new CountDownTimer(100000L, 1000L) {
            @Override
            public void onFinish() {
                AdLoadRetryListener.this.$retryCount.f++;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }
}

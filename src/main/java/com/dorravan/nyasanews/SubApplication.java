/*
 * Application class that gives WorkManager its configuration: logging at INFO and above, with
 * workers built by the Hilt worker factory in workerFactory. That field must be injected before
 * WorkManager asks for the configuration.
 */
package com.dorravan.nyasanews;

import android.util.Log;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.di.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SubApplication extends BaseApplication implements Configuration.Provider {

    public HiltWorkerFactory workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setMinimumLoggingLevel(Log.INFO);
        HiltWorkerFactory factory = this.workerFactory;
        // An uninjected factory throws an uninitialized-property error instead of building a
        // configuration without it.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            throw null;
        }
        builder.setWorkerFactory(factory);
        Configuration configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "Configuration.Builder()\n…ory)\n            .build()");
        return configuration;
    }
}

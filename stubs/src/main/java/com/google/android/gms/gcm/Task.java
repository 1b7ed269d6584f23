// Stand-in for the Google Play services gcm library.
package com.google.android.gms.gcm;

import android.net.Uri;
import android.os.Bundle;
import app.scheduler.RetrySettings;
import java.util.Set;

public abstract class Task {
    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final boolean persisted;
    private final int requiredNetwork;
    private final Set<Uri> reachabilityUris;
    private final boolean requiresCharging;
    private final RetrySettings retryStrategy;
    private final Bundle extras;

    protected Task(String serviceName, String tag, boolean updateCurrent, boolean persisted, int requiredNetwork,
            Set<Uri> reachabilityUris, boolean requiresCharging, RetrySettings retryStrategy, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.updateCurrent = updateCurrent;
        this.persisted = persisted;
        this.requiredNetwork = requiredNetwork;
        this.reachabilityUris = reachabilityUris;
        this.requiresCharging = requiresCharging;
        this.retryStrategy = retryStrategy;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public Set<Uri> getReachabilityUris() {
        return reachabilityUris;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
    }

    public RetrySettings getRetryStrategy() {
        return retryStrategy;
    }

    public Bundle getExtras() {
        return extras;
    }
}

// Stand-in for the Google Play services gcm library.
package com.google.android.gms.gcm;

import android.net.Uri;
import android.os.Bundle;
import app.scheduler.RetrySettings;
import java.util.Set;

public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    public OneoffTask(String serviceName, String tag, boolean updateCurrent, boolean persisted, int requiredNetwork,
            Set<Uri> reachabilityUris, boolean requiresCharging, RetrySettings retryStrategy, Bundle extras, long windowStart, long windowEnd) {
        super(serviceName, tag, updateCurrent, persisted, requiredNetwork, reachabilityUris, requiresCharging, retryStrategy, extras);
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }
}

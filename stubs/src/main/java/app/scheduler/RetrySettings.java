// Stand-in for the Google Play services gcm library.
package app.scheduler;

public final class RetrySettings {
    public final int retryPolicy;

    public RetrySettings(int retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}

package app.handlers;

import android.os.RemoteException;

import app.wrapper.ValueWrapper;

/**
 * Hands the fallback to the remote host and runs it locally when the host
 * declines it or the call fails.
 */
public final class DelayedRunnable implements Runnable {

  public final RemoteTaskHost target;
  public final Runnable fallback;

  public DelayedRunnable(RemoteTaskHost target, Runnable fallback) {
    this.target = target;
    this.fallback = fallback;
  }

  @Override
  public void run() {
    try {
      // The fallback runs locally once, either when the host returns false or when the remote call
      // throws.
      if (!target.remote.tryRun(new ValueWrapper<>(fallback))) {
        fallback.run();
      }
    } catch (RemoteException e) {
      fallback.run();
    }
  }
}

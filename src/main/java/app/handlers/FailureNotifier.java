/*
 * Tells the request's listener, if one is set, that the ad failed to load with code 1; a
 * RemoteException is logged, not thrown.
 */
package app.handlers;

import android.os.RemoteException;

import app.common.ClientLog;

public final class FailureNotifier implements Runnable {

  public final AdLoadRequest owner;

  public FailureNotifier(AdLoadRequest owner) {
    this.owner = owner;
  }

  @Override public void run() {
    AdLoadListener listener = owner.listener;
    if (listener != null) {
      try {
        listener.onAdFailedToLoad(1);
      } catch (RemoteException e) {
        ClientLog.error("Could not notify onAdFailedToLoad event.", e);
      }
    }
  }
}

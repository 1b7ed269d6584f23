/*
 * Declares one callback that takes an integer error code and may throw RemoteException.
 */
package app.handlers;

import android.os.RemoteException;

public interface AdLoadListener {
  void onAdFailedToLoad(int errorCode) throws RemoteException;
}

/*
 * Declares one method that takes a wrapped Runnable, returns a boolean and may throw
 * RemoteException.
 */
package app.handlers;

import android.os.RemoteException;

import app.wrapper.ValueWrapper;

public interface RemoteTaskRunner {
  boolean tryRun(ValueWrapper<Runnable> task) throws RemoteException;
}

/*
 * Declares one method that receives a Context wrapped in ValueWrapper and may throw
 * RemoteException.
 */
package app.handlers;

import android.content.Context;
import android.os.RemoteException;

import app.wrapper.ValueWrapper;

public interface AdapterService {
  void setContext(ValueWrapper<Context> context) throws RemoteException;
}

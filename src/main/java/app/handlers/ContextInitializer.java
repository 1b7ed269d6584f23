/*
 * Declares one initialization call taking a flag and a Context, which may throw
 * InitializationException.
 */
package app.handlers;

import android.content.Context;

public interface ContextInitializer {
  void initialize(boolean enabled, Context context) throws InitializationException;
}

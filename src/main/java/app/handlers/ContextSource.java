/*
 * Declares a single method that returns a Context.
 */
package app.handlers;

import android.content.Context;

public interface ContextSource {
  Context getContext();
}

/*
 * Checked exception whose only content is the wrapped cause throwable.
 */
package app.handlers;

public final class InitializationException extends Exception {
  public InitializationException(Throwable cause) {
    super(cause);
  }
}

/*
 * Checked exception that carries only a wrapped cause, with no message of its own.
 */
package app.handlers;

public final class AdapterException extends Exception {
  public AdapterException(Throwable cause) {
    super(cause);
  }
}

/*
 * Holds an Exception field that stays null until setError stores one.
 */
package app.handlers;

public class PendingResult {
  public Exception error;

  public void setError(Exception error) {
    this.error = error;
  }
}

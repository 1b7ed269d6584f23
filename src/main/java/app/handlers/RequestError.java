/*
 * Exception with an integer code; code 404 gives the message "Request failed with code 404".
 */
package app.handlers;

public class RequestError extends Exception {
  public final int code;

  public RequestError(int code) {
    super("Request failed with code " + code);
    this.code = code;
  }
}

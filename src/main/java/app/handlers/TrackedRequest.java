/*
 * Base class that gives each request its own EventLog.
 */
package app.handlers;

public class TrackedRequest {
  public final EventLog eventLog = new EventLog();
}

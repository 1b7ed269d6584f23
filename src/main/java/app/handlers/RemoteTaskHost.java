/*
 * Holds the RemoteTaskRunner given at construction.
 */
package app.handlers;

public final class RemoteTaskHost {
  public final RemoteTaskRunner remote;

  public RemoteTaskHost(RemoteTaskRunner remote) {
    this.remote = remote;
  }
}

/*
 * Wraps an AdapterService as a RemoteAdapter with an enabled flag that starts false and is changed
 * by setEnabled.
 */
package app.handlers;

public final class AdapterConnection implements RemoteAdapter {
  public final AdapterService remote;
  public boolean enabled;

  public AdapterConnection(AdapterService remote) {
    this.remote = remote;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}

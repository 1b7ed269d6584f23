/*
 * Wraps a set of session listener entries, each pairing a listener with an executor; the set is
 * stored as given.
 */
package app.handlers;

import java.util.Set;

public final class SessionListenerSet {
  public final Set<ListenerEntry<SessionListener>> listeners;

  public SessionListenerSet(Set<ListenerEntry<SessionListener>> listeners) {
    this.listeners = listeners;
  }
}

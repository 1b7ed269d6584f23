package app.handlers;

import android.view.View;

import java.util.Set;

/**
 * Holds a view together with the objects it was created with.
 */
public class ViewSession {

  public final AdHost adConfig;
  public final ViewState viewState;
  public final ResponseInfo responseInfo;
  public final View view;

  /**
   * All four fields are final and fixed at construction.
   */
  public ViewSession(View view, AdHost adConfig, ViewState viewState, ResponseInfo responseInfo) {
    this.view = view;
    this.adConfig = adConfig;
    this.viewState = viewState;
    this.responseInfo = responseInfo;
  }

  /**
   * Creates a {@link SessionListenerSet} from the given listeners.
   */
  public SessionListenerSet createSession(Set<ListenerEntry<SessionListener>> availabilityTrackers) {
    // Uses none of the session's fields; each call builds a separate listener set.
    return new SessionListenerSet(availabilityTrackers);
  }
}

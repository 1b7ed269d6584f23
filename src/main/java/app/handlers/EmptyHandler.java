package app.handlers;

import java.util.Collections;
import java.util.Set;

/**
 * A {@link ListenerModule} that returns empty sets for both kinds of listeners.
 */
public final class EmptyHandler extends ListenerModule {

  public EmptyHandler(ContextInitializer initializer) {
    // The second superclass argument is null.
    super(initializer, null);
  }

  @Override
  public Set<ListenerEntry<EventListener>> eventListeners(ModuleOptions options) {
    // Immutable empty set; adding to it throws UnsupportedOperationException.
    return Collections.emptySet();
  }

  @Override
  public Set<ListenerEntry<StatusListener>> statusListeners(ModuleOptions options) {
    return Collections.emptySet();
  }
}

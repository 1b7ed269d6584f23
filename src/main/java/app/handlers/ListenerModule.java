/*
 * Abstract base holding a ContextInitializer and ModuleOptions given at construction. Subclasses
 * build the sets of event and status listener entries for a given ModuleOptions.
 */
package app.handlers;

import java.util.Set;

public abstract class ListenerModule {
  public final ContextInitializer initializer;
  public final ModuleOptions options;

  public ListenerModule(ContextInitializer initializer, ModuleOptions options) {
    this.initializer = initializer;
    this.options = options;
  }

  public abstract Set<ListenerEntry<EventListener>> eventListeners(ModuleOptions options);

  public abstract Set<ListenerEntry<StatusListener>> statusListeners(ModuleOptions options);
}

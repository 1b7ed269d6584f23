/*
 * Dependency factory: each get() takes an EventHandler from its provider and wraps it in a new
 * ListenerEntry bound to the static listener executor.
 */
package app.handlers;

/**
 * Pairs the provided {@link EventHandler} with the shared listener executor.
 */
public final class EventHandlerEntryFactory implements InstanceFactory {

  public final InstanceProvider<EventHandler> eventHandler;

  public EventHandlerEntryFactory(HandlerModule module, InstanceProvider<EventHandler> eventHandler) {
    this.eventHandler = eventHandler;
  }

  @Override
  public Object get() {
    EventHandler eventHandler = this.eventHandler.provide();
    return new ListenerEntry<>(eventHandler, SharedExecutors.listenerExecutor);
  }
}

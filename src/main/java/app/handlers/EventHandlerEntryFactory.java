package app.handlers;

/**
 * Pairs the provided {@link EventHandler} with the shared listener executor.
 */
public final class EventHandlerEntryFactory implements InstanceFactory {

  public final InstanceProvider<EventHandler> partitions;

  public EventHandlerEntryFactory(HandlerModule module, InstanceProvider<EventHandler> partitions) {
    this.partitions = partitions;
  }

  @Override
  public Object get() {
    EventHandler partitions = this.partitions.provide();
    return new ListenerEntry<>(partitions, SharedExecutors.listenerExecutor);
  }
}

/*
 * Dependency factory choosing which listener to register: get() takes both listeners from their
 * providers and the static task executor, then reads the useAlternateListener flag from the client
 * registry to pick one.
 */
package app.handlers;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Pairs either the default or the alternate listener with the shared task executor,
 * depending on the {@link Flags#useAlternateListener} flag.
 */
public final class ExecutorProvider implements InstanceFactory {

  public final InstanceProvider<DefaultListener> first;
  public final InstanceProvider<AlternateListener> second;

  public ExecutorProvider(
      InstanceProvider<DefaultListener> first,
      InstanceProvider<Executor> executor,
      InstanceProvider<AlternateListener> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public Object get() {
    DefaultListener defaultListener = first.provide();
    TaskExecutor executor = SharedExecutors.taskExecutor;
    // Throws NullPointerException with this message if the shared task executor is null.
    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    AlternateListener alternateListener = second.provide();
    Flag<Boolean> flag = Flags.useAlternateListener;
    // Both providers are queried on every call before this check, though only one result goes into
    // the entry.
    return ClientRegistry.instance.flagValues.get(flag).booleanValue()
        ? new ListenerEntry<>(alternateListener, executor)
        : new ListenerEntry<>(defaultListener, executor);
  }

}

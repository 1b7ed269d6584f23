/*
 * Dependency factory building a new ScheduledService on each get() from the context source's
 * Context and the provided executor.
 */
package app.handlers;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates a {@link ScheduledService} from the context, the executor and new
 * {@link ScheduleSettings}.
 */
public final class ServiceProvider implements InstanceFactory {

  public final InstanceProvider<Context> context;
  public final InstanceProvider<ScheduleSettings> factory;
  public final InstanceProvider<ScheduledExecutorService> executor;

  public ServiceProvider(InstanceProvider<Context> context,
                         InstanceProvider<ScheduledExecutorService> executor,
                         InstanceProvider<ScheduleSettings> factory) {
    this.context = context;
    this.executor = executor;
    this.factory = factory;
  }

  @Override
  public Object get() {
    // The provider is cast to ContextSource, so it must implement that interface or get() throws
    // ClassCastException.
    Context context = ((ContextSource) this.context).getContext();
    ScheduledExecutorService service = executor.provide();
    // A new ScheduleSettings is built per call, so two services never share one settings object.
    ScheduleSettings settings = new ScheduleSettings();
    return new ScheduledService(context, service, settings);
  }
}

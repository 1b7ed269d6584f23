/*
 * Bundles a Context, a ScheduledExecutorService and ScheduleSettings, all fixed at construction,
 * into one object.
 */
package app.handlers;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledService {
  public final Context context;
  public final ScheduledExecutorService executor;
  public final ScheduleSettings settings;

  public ScheduledService(Context context, ScheduledExecutorService executor, ScheduleSettings settings) {
    this.context = context;
    this.executor = executor;
    this.settings = settings;
  }
}

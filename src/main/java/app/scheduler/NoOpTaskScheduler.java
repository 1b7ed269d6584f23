/*
 * TaskScheduler that does nothing: scheduling and cancelling both report failure by returning
 * false.
 */
package app.scheduler;

import android.content.ComponentName;

import com.google.android.gms.gcm.Task;

public final class NoOpTaskScheduler implements TaskScheduler {

  @Override
  public boolean scheduleTask(Task task) {
    return false;
  }

  @Override
  public boolean cancelTask(ComponentName componentName, String tag) {
    return false;
  }
}

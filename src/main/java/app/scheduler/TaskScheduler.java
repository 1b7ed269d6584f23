/*
 * Schedules tasks and cancels them by component and tag, reporting success as booleans.
 */
package app.scheduler;

import android.content.ComponentName;

import com.google.android.gms.gcm.Task;

public interface TaskScheduler {


  boolean scheduleTask(Task task);

  boolean cancelTask(ComponentName componentName, String tag);

}

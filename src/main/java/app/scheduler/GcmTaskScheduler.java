/*
 * Schedules and cancels one-off tasks by broadcasting intents to the Google Play services GCM
 * scheduler. scheduleTask flattens a OneoffTask into a Bundle of attributes and sends it, while
 * cancelTask sends just the component and tag. Both start from createTaskIntent, which attaches
 * the PendingIntent made once in the constructor, so the constructor must run before either call.
 */
package app.scheduler;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;

import java.util.ArrayList;

public final class GcmTaskScheduler implements TaskScheduler {

  public final PendingIntent pendingIntent;
  public final Context context;

  public GcmTaskScheduler(Context context) {
    this.context = context;
    // Broadcast PendingIntent aimed at a package that does not exist; it is only
    // sent along as the "app" extra of every scheduler intent.
    pendingIntent = PendingIntent.getBroadcast(
        context,
        0 /* requestCode */,
        new Intent().setPackage("com.google.example.invalidpackage"),
        0 /* flags */);
  }

  @Override
  public boolean scheduleTask(Task task) {
    Intent scheduleIntent = createTaskIntent("SCHEDULE_TASK");
    Bundle taskAttributes = new Bundle();
    // Only OneoffTask instances are accepted; any other Task subtype throws ClassCastException
    // here.
    OneoffTask oneoff = (OneoffTask) task;
    taskAttributes.putString("tag", oneoff.getTag());
    taskAttributes.putBoolean("update_current", oneoff.isUpdateCurrent());
    taskAttributes.putBoolean("persisted", oneoff.isPersisted());
    taskAttributes.putString("service", oneoff.getServiceName());
    taskAttributes.putInt("requiredNetwork", oneoff.getRequiredNetwork());
    // The reachabilityUris key is left out entirely when the task has none; otherwise each Uri is
    // stored as its string form.
    if (!oneoff.getReachabilityUris().isEmpty()) {
      ArrayList<String> reachabilityUris = new ArrayList<>();
      for (Uri uri : oneoff.getReachabilityUris()) {
        reachabilityUris.add(uri.toString());
      }
      taskAttributes.putStringArrayList("reachabilityUris", reachabilityUris);
    }
    taskAttributes.putBoolean("requiresCharging", oneoff.getRequiresCharging());
    // requiresIdle is sent as false for every task.
    taskAttributes.putBoolean("requiresIdle", false);
    RetrySettings policy = oneoff.getRetryStrategy();
    Bundle retryStrategy = new Bundle();
    retryStrategy.putInt("retry_policy", policy.retryPolicy);
    // Backoff bounds are fixed at 30 seconds initial and 3600 seconds maximum; only the policy
    // number comes from the task.
    retryStrategy.putInt("initial_backoff_seconds", 30);
    retryStrategy.putInt("maximum_backoff_seconds", 3600);
    taskAttributes.putBundle("retryStrategy", retryStrategy);
    taskAttributes.putBundle("extras", oneoff.getExtras());
    taskAttributes.putLong("window_start", oneoff.getWindowStart());
    taskAttributes.putLong("window_end", oneoff.getWindowEnd());
    scheduleIntent.putExtras(taskAttributes);
    context.sendBroadcast(scheduleIntent);
    // Returns true once the broadcast is sent; delivery and acceptance by the receiver are not
    // checked.
    return true;
  }

  @Override
  public boolean cancelTask(ComponentName component, String tag) {
    Intent cancelIntent = createTaskIntent("CANCEL_TASK");
    cancelIntent.putExtra("component", component);
    cancelIntent.putExtra("tag", tag);
    context.sendBroadcast(cancelIntent);
    return true;
  }

  public Intent createTaskIntent(String action) {
    Intent scheduleIntent = new Intent("com.google.android.gms.gcm.ACTION_SCHEDULE");
    scheduleIntent.setPackage("com.google.android.gms");
    // Every intent carries the constructor's PendingIntent as "app", plus fixed source and
    // source_version extras and the requested action.
    scheduleIntent.putExtra("app", pendingIntent);
    scheduleIntent.putExtra("source", 4);
    scheduleIntent.putExtra("source_version", 12451000);
    scheduleIntent.putExtra("scheduler_action", action);
    return scheduleIntent;
  }

}

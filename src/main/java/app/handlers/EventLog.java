/*
 * Collects name markers tagged with a thread id and logs them all at debug level with a header.
 * Both methods lock the instance, so add("start", 7) stores "start (7)".
 */
package app.handlers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EventLog {
  public final List<String> markers = new ArrayList<>();

  public synchronized void add(String name, long threadId) {
    markers.add(name + " (" + threadId + ")");
  }

  public synchronized void finish(String header) {
    Log.d("EventLog", header + " " + markers);
  }
}

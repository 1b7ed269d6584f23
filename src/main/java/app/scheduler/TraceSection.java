/*
 * Intended for try-with-resources, so each section the constructor opens is ended on the same
 * thread by close().
 */
package app.scheduler;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Trace;

import java.io.Closeable;

import app.util.Lazy;
import app.util.SharedInstance;

/**
 * Begins a {@link Trace} section when created and ends it on {@link #close()}.
 */
public final class TraceSection implements Closeable {

  public static final Lazy<Boolean> TRACING_ENABLED;

  public final boolean enabled;

  static {
    SharedInstance.getInstance();
    TRACING_ENABLED = new Lazy<>(Boolean.TRUE, null);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public TraceSection(String tag) {
    enabled = Boolean.TRUE;
    if (enabled) {
      // Trace.beginSection rejects names over 127 characters, so longer tags are cut, e.g. a
      // 200-character tag keeps its first 127.
      if (tag.length() > 127) {
        tag = tag.substring(0, 127);
      }
      Trace.beginSection(tag);
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @Override
  public void close() {
    if (enabled) {
      Trace.endSection();
    }
  }
}

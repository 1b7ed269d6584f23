/*
 * listenerExecutor runs each task at once on the calling thread, and taskExecutor hands tasks to a
 * cached thread pool.
 */
package app.handlers;

import java.util.concurrent.Executor;

public final class SharedExecutors {
  public static final Executor listenerExecutor = Runnable::run;
  public static final TaskExecutor taskExecutor = new TaskExecutor();
}

/*
 * An Executor that forwards every task to a cached thread pool, which reuses idle threads and
 * creates new ones when none is free.
 */
package app.handlers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
  public final ExecutorService pool = Executors.newCachedThreadPool();

  @Override
  public void execute(Runnable command) {
    pool.execute(command);
  }
}

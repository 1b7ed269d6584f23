package app.handlers;

/** Reports a {@link RequestError} with code 3 to the task. */
public final class ActionRunner implements Runnable {
  public final PendingResult task;

  public ActionRunner(PendingResult task) {
    this.task = task;
  }

  /**
   * A new RequestError is built each time run is called.
   */
  @Override
  public final void run() {
    this.task.setError(new RequestError(3));
  }

}

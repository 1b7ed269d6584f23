/*
 * Records the named event with its thread id in the owner's event log, then finishes that log
 * under the owner's string form.
 */
package app.handlers;

public final class DelayedCall implements Runnable {

  public final TrackedRequest owner;
  public final String name;
  public final long threadId;

  public DelayedCall(TrackedRequest owner, String name, long threadId) {
    this.owner = owner;
    this.name = name;
    this.threadId = threadId;
  }

  @Override
  public void run() {
    owner.eventLog.add(name, threadId);
    owner.eventLog.finish(owner.toString());
  }
}

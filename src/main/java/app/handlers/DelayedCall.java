package app.handlers;

public final class DelayedCall implements Runnable {

  public final TrackedRequest owner;
  public final String name;
  public final long delay;

  public DelayedCall(TrackedRequest owner, String name, long delay) {
    this.owner = owner;
    this.name = name;
    this.delay = delay;
  }

  @Override
  public void run() {
    owner.eventLog.add(name, delay);
    owner.eventLog.finish(owner.toString());
  }
}

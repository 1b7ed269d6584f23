package app.util;

/** Lazily created single instance. */
public final class SharedInstance {

  public static SharedInstance instance;

  /** Returns the existing instance of {@link SharedInstance} or creates one. */
  public static synchronized SharedInstance getInstance() {
    if (instance == null) {
      instance = new SharedInstance();
    }
    return instance;
  }
}

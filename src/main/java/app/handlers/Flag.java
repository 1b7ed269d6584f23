/*
 * Immutable pairing of a string key with a typed default value.
 */
package app.handlers;

public final class Flag<T> {
  public final String key;
  public final T defaultValue;

  public Flag(String key, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}

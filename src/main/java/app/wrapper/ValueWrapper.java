/*
 * Holds one value, which may be null, in a final field.
 */
package app.wrapper;

public final class ValueWrapper<T> {
  public final T value;

  public ValueWrapper(T value) {
    this.value = value;
  }
}

/*
 * Declares a no-argument method that returns a value of type T.
 */
package app.handlers;

public interface InstanceProvider<T> {
  T provide();
}

/*
 * Declares a no-argument method that returns an untyped Object.
 */
package app.handlers;

public interface InstanceFactory {
  Object get();
}

/*
 * Declares one method that takes an untyped Object.
 */
package app.handlers;

public interface ValueConsumer {
  void apply(Object client);
}

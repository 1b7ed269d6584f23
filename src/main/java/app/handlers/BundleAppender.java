/*
 * Declares a single method that adds data to a bundle passed as an untyped Object.
 */
package app.handlers;

public interface BundleAppender {
  void appendTo(Object bundle);
}

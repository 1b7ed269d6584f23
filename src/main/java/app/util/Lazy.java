/*
 * Generic type constructed from a value and a Marker; it has no other members.
 */
package app.util;

public final class Lazy<T> {

  public Lazy(Object value, Marker marker) {
  }
}

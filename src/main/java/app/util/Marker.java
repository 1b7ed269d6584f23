/*
 * Empty final class, the type of Lazy's second constructor parameter.
 */
package app.util;

public final class Marker {
}

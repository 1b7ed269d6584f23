/*
 * Defines one boolean flag under the key use_alternate_listener that defaults to false.
 */
package app.handlers;

public final class Flags {
  public static final Flag<Boolean> useAlternateListener = new Flag<>("use_alternate_listener", false);
}

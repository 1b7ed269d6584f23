/*
 * Carries a mutable listener field that stays null until a caller assigns it.
 */
package app.handlers;

public class AdLoadRequest {
  public AdLoadListener listener;
}

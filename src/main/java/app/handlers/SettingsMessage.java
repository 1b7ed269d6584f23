/*
 * Provides one shared default instance, returned by getDefaultInstance.
 */
package app.handlers;

public final class SettingsMessage {
  public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}

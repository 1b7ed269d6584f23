/*
 * Provides one shared default instance, returned by getDefaultInstance.
 */
package app.handlers;

public final class RecordMessage {
  public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

  public static RecordMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}

/*
 * Applies the stored AdSetting to a client, which must be a SettingTarget.
 */
package app.handlers;

public final class ValueSetter implements ValueConsumer {
  public final AdSetting value;

  public ValueSetter(AdSetting value) {
    this.value = value;
  }

  @Override public void apply(Object client) {
    ((SettingTarget) client).applySetting(value);
  }
}

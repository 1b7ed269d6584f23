/*
 * Declares one method that receives an AdSetting.
 */
package app.handlers;

public interface SettingTarget {
  void applySetting(AdSetting setting);
}

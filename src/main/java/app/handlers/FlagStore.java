/*
 * Reads typed flags from SharedPreferences.
 */
package app.handlers;

import android.content.SharedPreferences;

public final class FlagStore {
  public SharedPreferences preferences;

  /**
   * Returns the flag's default when no preferences are set or the key is absent; otherwise it
   * returns the stored value cast unchecked to T.
   */
  public <T> T get(Flag<T> flag) {
    if (preferences == null || !preferences.contains(flag.key)) {
      return flag.defaultValue;
    }
    return (T) preferences.getAll().get(flag.key);
  }
}

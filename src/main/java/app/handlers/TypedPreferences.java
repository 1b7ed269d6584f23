package app.handlers;

/** Typed lookups by key, each with a default value. */
public interface TypedPreferences {

  /**
   * Each getter returns a boxed type but takes a primitive default.
   */
  Long getLong(String key, long defaultValue);

  String getString(String key, String defaultValue);

  Double getDouble(String key, double defaultValue);

  Boolean getBoolean(String key, boolean defaultValue);

}

/*
 * Supplies the owner's stored "flag_configuration" preference string, falling back to "{}" when
 * the key is unset.
 */
package app.handlers;

public final class ConfigProvider implements ValueSupplier {
  public final FlagStore owner;

  public ConfigProvider(FlagStore owner) {
    this.owner = owner;
  }

  @Override public Object getValue() {
    return owner.preferences.getString("flag_configuration", "{}");
  }
}

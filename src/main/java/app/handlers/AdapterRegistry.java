/*
 * Maps type strings to RemoteAdapter instances in a HashMap; find returns null for an unknown
 * type.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

public final class AdapterRegistry {
  public final Map<String, RemoteAdapter> adapters = new HashMap<>();

  public RemoteAdapter find(String type) {
    return adapters.get(type);
  }
}

package app.handlers;

import org.json.JSONObject;

/**
 * Creates an {@link AdapterHolder} for the adapter registered under the given name,
 * or returns {@code null} if there is none.
 */
public final class JsonTaskFactory implements AdapterHolderFactory<RemoteAdapter, AdapterListener> {

  public final AdapterRegistry registry;

  public JsonTaskFactory(AdapterRegistry registry) {
    this.registry = registry;
  }

  @Override
  public AdapterHolder<RemoteAdapter, AdapterListener> createHolder(String type, JSONObject data) {
    RemoteAdapter adapter = registry.find(type);
    if (adapter == null) {
      return null;
    }
    // Each holder gets its own new listener.
    AdapterListener listener = new AdapterListener();
    return new AdapterHolder<>(adapter, listener, type);
  }
}

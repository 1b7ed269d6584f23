package app.handlers;

import org.json.JSONObject;

/**
 * Creates an {@link AdapterHolder} for the adapter registered under the given name,
 * or returns {@code null} if there is none.
 */
public final class JsonTaskFactory implements AdapterHolderFactory<RemoteAdapter, AdapterListener> {

  public final AdapterRegistry parser;

  public JsonTaskFactory(AdapterRegistry parser) {
    this.parser = parser;
  }

  @Override
  public AdapterHolder<RemoteAdapter, AdapterListener> createTask(String type, JSONObject data) {
    RemoteAdapter method = parser.find(type);
    if (method == null) {
      return null;
    }
    AdapterListener converter = new AdapterListener();
    return new AdapterHolder<>(method, converter, type);
  }
}

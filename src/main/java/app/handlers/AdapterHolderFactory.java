package app.handlers;

import org.json.JSONObject;

public interface AdapterHolderFactory<A, L> {
  AdapterHolder<A, L> createTask(String type, JSONObject data);
}

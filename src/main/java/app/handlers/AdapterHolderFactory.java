/*
 * Builds an AdapterHolder from a type string and its JSON data.
 */
package app.handlers;

import org.json.JSONObject;

public interface AdapterHolderFactory<A, L> {
  AdapterHolder<A, L> createHolder(String type, JSONObject data);
}

/*
 * Groups an adapter, its listener and a type string into one triple of fixed references.
 */
package app.handlers;

public final class AdapterHolder<A, L> {
  public final A adapter;
  public final L listener;
  public final String type;

  public AdapterHolder(A adapter, L listener, String type) {
    this.adapter = adapter;
    this.listener = listener;
    this.type = type;
  }
}

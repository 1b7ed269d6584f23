/*
 * Holds one shared instance whose FlagStore has no preferences until some are assigned.
 */
package app.handlers;

public final class ClientRegistry {
  public static final ClientRegistry instance = new ClientRegistry();

  public final FlagStore flagValues = new FlagStore();
}

/*
 * Generic base for builders that keeps a default message instance; B is the builder's own type.
 */
package app.handlers;

public abstract class MessageBuilder<M, B extends MessageBuilder<M, B>> {
  public final M defaultInstance;

  protected MessageBuilder(M defaultInstance) {
    this.defaultInstance = defaultInstance;
  }
}

/*
 * Abstract base requiring subclasses to report their size and whether they are empty.
 */
package app.handlers;

public abstract class ByteSequence {
  public abstract int size();

  public abstract boolean isEmpty();
}

/*
 * Abstract ByteSequence that always reports size 0 and empty; subclasses supply compare.
 */
package app.handlers;

public abstract class AbstractCounter extends ByteSequence {
  @Override public final int size() {
    return 0;
  }
  @Override public final boolean isEmpty() {
    return true;
  }

  public abstract boolean compare(ByteSequence acc, int j, int k);
}

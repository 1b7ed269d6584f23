/*
 * MAC over a pseudo-random function: each tag is the primitive's output of tagSize bytes for the
 * data, and the constructor checks that size once before any use.
 */
package app.handlers;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Computes a tag of {@code tagSize} bytes (at least 10) over the input with the
 * wrapped {@link PseudoRandomFunction}.
 */
public final class PrfMac implements Mac {
  public final PseudoRandomFunction primitive;
  public final int tagSize;

  /**
   * Any exception from the probe call below propagates, so a PrfMac exists only for a size the
   * primitive accepted once.
   */
  public PrfMac(PseudoRandomFunction prim, int tagSize)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
              BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    primitive = prim;
    this.tagSize = tagSize;

    // Checked before the primitive is touched, e.g. tagSize 8 throws here and 10 passes on to the
    // probe.
    if (tagSize < 10) {
      throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }

    // Validating that tagSize is supported.
    prim.compute(new byte[0], tagSize);
  }

  @Override
  public byte[] computeMac(byte[] data)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
              BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    return primitive.compute(data, tagSize);
  }

}

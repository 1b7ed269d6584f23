/*
 * Declares a function from input bytes to an output of the requested length, which may throw key
 * or algorithm exceptions.
 */
package app.handlers;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public interface PseudoRandomFunction {
  byte[] compute(byte[] input, int outputLength) throws InvalidKeyException, NoSuchAlgorithmException;
}

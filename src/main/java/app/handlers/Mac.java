/*
 * Computes a byte array from the given data and may throw GeneralSecurityException.
 */
package app.handlers;

import java.security.GeneralSecurityException;

public interface Mac {
  byte[] computeMac(byte[] data) throws GeneralSecurityException;
}

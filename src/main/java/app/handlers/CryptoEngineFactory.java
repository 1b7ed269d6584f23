/*
 * Creates Cipher instances by algorithm name through one shared instance; an unsupported name
 * throws a GeneralSecurityException.
 */
package app.handlers;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CryptoEngineFactory {
  public static final CryptoEngineFactory CIPHER = new CryptoEngineFactory();

  public Object getInstance(String algorithm) throws GeneralSecurityException {
    return Cipher.getInstance(algorithm);
  }
}

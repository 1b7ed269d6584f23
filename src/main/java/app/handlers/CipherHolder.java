/*
 * ThreadLocal whose first get() on each thread creates a new cipher from the shared factory.
 */
package app.handlers;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Holds one AES/CTR cipher per thread.
 */
public final class CipherHolder extends ThreadLocal {
  @Override
  public Object initialValue() {
    try {
      return (Cipher) CryptoEngineFactory.CIPHER
          .getInstance("AES/CTR/NOPADDING");
    } catch (GeneralSecurityException e) {
      // Checked security failures are rethrown unchecked, because initialValue cannot declare
      // them.
      throw new IllegalStateException(e);
    }
  }
}

package app.handlers;

import java.security.GeneralSecurityException;

public interface Encryptor {
  byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;
}

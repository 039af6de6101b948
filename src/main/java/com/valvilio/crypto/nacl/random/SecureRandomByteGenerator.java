package com.valvilio.crypto.nacl.random;

import java.security.SecureRandom;

public class SecureRandomByteGenerator implements RandomByteGenerator {
  private final SecureRandom random;

  public SecureRandomByteGenerator(SecureRandom random) {
    this.random = random;
  }

  @Override
  public void nextBytes(byte[] destination) {
    random.nextBytes(destination);
  }

  @Override
  public void nextBytes(byte[] destination, int offset, int count) {
    byte[] bytes = new byte[count];
    random.nextBytes(bytes);
    System.arraycopy(bytes, 0, destination, offset, count);
  }
}

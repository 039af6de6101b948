package com.valvilio.crypto.nacl.random;

public interface RandomByteGenerator {
  void nextBytes(byte[] destination);

  void nextBytes(byte[] destination, int offset, int count);
}

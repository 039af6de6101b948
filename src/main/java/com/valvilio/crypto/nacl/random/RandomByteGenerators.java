/*
 * Supplies random byte sources. One shared generator is built at class load: it reads /dev/urandom
 * when that file exists and otherwise wraps a SecureRandom. Fresh SecureRandom-backed generators
 * are made on request, and each static field runs its own existence check.
 */
package com.valvilio.crypto.nacl.random;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.SecureRandom;

public final class RandomByteGenerators {

  private static RandomByteGenerator nonBlockingInstance
      = RandomByteGenerators.createNonBlocking();

  private static boolean hasNativeNonBlockingValue
      = RandomByteGenerators.checkNonBlocking();

  private static RandomByteGenerator createNonBlocking() {
    File random = new File("/dev/urandom");
    if (!random.exists()) {
      return new SecureRandomByteGenerator(new SecureRandom());
    }

    try {
      // Opening can still fail after the existence check, for example when the file is unreadable.
      // The RuntimeException then leaves static initialization as an ExceptionInInitializerError.
      return new StreamRandomByteGenerator(random);
    } catch (FileNotFoundException impossible) {
      throw new RuntimeException("Random device not found", impossible);
    }
  }

  private static boolean checkNonBlocking() {
    File random = new File("/dev/urandom");
    return random.exists();
  }

  public static boolean hasNativeNonBlocking() {
    return hasNativeNonBlockingValue;
  }

  public static RandomByteGenerator nonBlocking() {
    return RandomByteGenerators.nonBlockingInstance;
  }

  public static RandomByteGenerator secureRandom() {
    // Unlike nonBlocking, each call builds a new generator around a new SecureRandom.
    return new SecureRandomByteGenerator(new SecureRandom());
  }
}

package com.valvilio.crypto.nacl.lowlevel;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * Ed25519 signatures (RFC 8032) on raw 32-byte keys; the JDK's EdDSA does the arithmetic.
 */
public final class Ed25519 {
  // DER SubjectPublicKeyInfo header of an Ed25519 key; the raw 32-byte key follows it.
  private static final byte[] PUBLIC_KEY_INFO = {
      0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00
  };

  private Ed25519() {}

  /**
   * Signs with the seed in the first 32 bytes of sk: the seed alone, or seed followed by the
   * public key.
   */
  public static byte[] sign(byte[] sk, byte[] message) {
    try {
      return anyProvider("Signature", "Ed25519", provider -> {
        PrivateKey key = KeyFactory.getInstance("Ed25519", provider).generatePrivate(
            new EdECPrivateKeySpec(NamedParameterSpec.ED25519, Arrays.copyOf(sk, 32)));
        Signature signature = Signature.getInstance("Ed25519", provider);
        signature.initSign(key);
        signature.update(message);
        return signature.sign();
      });
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public static boolean verify(byte[] pk, byte[] message, byte[] sig) {
    try {
      return anyProvider("Signature", "Ed25519", provider -> {
        Signature signature = Signature.getInstance("Ed25519", provider);
        signature.initVerify(publicKey(provider, "Ed25519", PUBLIC_KEY_INFO, pk));
        signature.update(message);
        return signature.verify(sig);
      });
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return false;
    }
  }

  public static byte[] derivePublicKey(byte[] seed) {
    return derivePublic("Ed25519", NamedParameterSpec.ED25519, seed);
  }

  interface Attempt<T> {
    T run(Provider provider) throws GeneralSecurityException;
  }

  /**
   * Runs attempt with each installed provider of the service in turn, until one takes raw keys
   * (an Android host puts providers first that take only their own key types).
   */
  static <T> T anyProvider(String type, String algorithm, Attempt<T> attempt)
      throws GeneralSecurityException {
    GeneralSecurityException failure = new NoSuchAlgorithmException(algorithm);
    Provider[] providers = Security.getProviders(type + "." + algorithm);
    for (Provider provider : providers == null ? new Provider[0] : providers) {
      try {
        return attempt.run(provider);
      } catch (GeneralSecurityException | UnsupportedOperationException e) {
        failure = e instanceof GeneralSecurityException ? (GeneralSecurityException) e
            : new GeneralSecurityException(e);
      }
    }
    throw failure;
  }

  static PublicKey publicKey(Provider provider, String algorithm, byte[] header, byte[] raw)
      throws GeneralSecurityException {
    if (raw.length != 32) {
      throw new IllegalArgumentException("Invalid key size");
    }
    byte[] encoded = Arrays.copyOf(header, header.length + 32);
    System.arraycopy(raw, 0, encoded, header.length, 32);
    return KeyFactory.getInstance(algorithm, provider).generatePublic(new X509EncodedKeySpec(encoded));
  }

  /**
   * The JDK derives a public key only while generating a pair, and it takes the 32 secret bytes
   * from the random source; a source that yields exactly the given bytes gives that key's pair.
   */
  static byte[] derivePublic(String algorithm, NamedParameterSpec curve, final byte[] secret) {
    try {
      return anyProvider("KeyPairGenerator", algorithm, provider -> {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
        generator.initialize(curve, new SecureRandom() {
          @Override
          public void nextBytes(byte[] bytes) {
            System.arraycopy(secret, 0, bytes, 0, bytes.length);
          }
        });
        byte[] encoded = generator.generateKeyPair().getPublic().getEncoded();
        return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
      });
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}

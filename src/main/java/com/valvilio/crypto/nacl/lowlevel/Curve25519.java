package com.valvilio.crypto.nacl.lowlevel;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import javax.crypto.KeyAgreement;

/**
 * X25519 (RFC 7748) on raw 32-byte keys; the JDK's XDH does the arithmetic.
 */
public final class Curve25519 {
  private static final byte[] PUBLIC_KEY_INFO = {
      0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00
  };

  private Curve25519() {}

  public static byte[] derivePublicKey(byte[] sk) {
    return Ed25519.derivePublic("X25519", NamedParameterSpec.X25519, sk);
  }

  /**
   * The shared secret of sk and another party's public key pk.
   */
  static byte[] scalarMult(byte[] sk, byte[] pk) {
    try {
      return Ed25519.anyProvider("KeyAgreement", "X25519", provider -> {
        PrivateKey key = KeyFactory.getInstance("X25519", provider)
            .generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, sk.clone()));
        KeyAgreement agreement = KeyAgreement.getInstance("X25519", provider);
        agreement.init(key);
        agreement.doPhase(Ed25519.publicKey(provider, "X25519", PUBLIC_KEY_INFO, pk), true);
        return agreement.generateSecret();
      });
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }
}

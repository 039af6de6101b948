package com.valvilio.crypto.nacl.lowlevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import org.junit.Test;

/** Known answers from RFC 8032, RFC 7693 and libsodium, so the SDK's keys and boxes interoperate. */
public class NaclTest {
  private static byte[] hex(String s) {
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) {
      b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    }
    return b;
  }

  @Test
  public void ed25519MatchesRfc8032() {
    byte[] seed = hex("9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60");
    byte[] pk = hex("d75a980182b10ab7d54bfed3c964073a0ee172f3daa62325af021a68f707511a");
    byte[] sig = hex("e5564300c360ac729086e2cc806e828a84877f1eb8e5d974d873e065224901555fb8821590a33bac"
        + "c61e39701cf9b46bd25bf5f0595bbe24655141438e7a100b");
    assertArrayEquals(pk, Ed25519.derivePublicKey(seed));
    assertArrayEquals(sig, Ed25519.sign(seed, new byte[0]));
    assertTrue(Ed25519.verify(pk, new byte[0], sig));
    assertFalse(Ed25519.verify(pk, new byte[] {1}, sig));
  }

  @Test
  public void blake2bMatchesReference() {
    Blake2b.Param param = new Blake2b.Param();
    assertArrayEquals(hex("ba80a53f981c4d0d6a2797b69f12f6e94c212f14685ac4b74b12bb6fdbffa2d1"
        + "7d87c5392aab792dc252d5de4533cc9518d38aa8dbf1925ab92386edd4009923"),
        Blake2b.Digest.newInstance(param).digest("abc".getBytes(StandardCharsets.UTF_8)));
    param.setDigestLength(32);
    param.setKey("key".getBytes(StandardCharsets.UTF_8));
    assertArrayEquals(hex("0330531d097355a3f72e80d55c1245ccf79f1704431c6e3887938320442c23c0"),
        Blake2b.Digest.newInstance(param).digest("abc".getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void sealedBoxOpensLibsodiumBoxesAndRejectsTampering() {
    byte[] sk = new byte[32];
    for (int i = 0; i < 32; i++) {
      sk[i] = (byte) i;
    }
    byte[] pk = Curve25519.derivePublicKey(sk);
    assertArrayEquals(hex("8f40c5adb68f25624ae5b214ea767a6ec94d829d3d7b5e1ad1ba6f3e2138285f"), pk);
    byte[] skpk = new byte[64];
    System.arraycopy(sk, 0, skpk, 0, 32);
    System.arraycopy(pk, 0, skpk, 32, 32);
    byte[] box = hex("eebf9ee66f0bc32fba41eaabd8222a6125a21faff74c4de1f1f8b0547aed4973782bae206da8139d"
        + "04599be6c3b9ee9ca6a6dc382d4f40e5cfa12e7344571f10b1789130c0ded2f8f70ff830");
    byte[] message = "sealed for the session store".getBytes(StandardCharsets.UTF_8);
    assertArrayEquals(message, Salsa20.SealedBox.open(skpk, box));
    assertArrayEquals(message, Salsa20.SealedBox.open(skpk, Salsa20.SealedBox.seal(pk, message, new SecureRandom())));
    box[box.length - 1] ^= 1;
    try {
      Salsa20.SealedBox.open(skpk, box);
      throw new AssertionError("a changed box must not open");
    } catch (IllegalArgumentException expected) {
      // the tag no longer matches
    }
  }
}

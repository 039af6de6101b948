package com.valvilio.crypto.nacl.lowlevel;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Salsa20 and HSalsa20, with the NaCl constructions built on them: XSalsa20-Poly1305 secret boxes
 * and anonymous sealed boxes as libsodium makes them.
 */
public final class Salsa20 {
  private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};
  private static final BigInteger P1305 = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
  private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);

  private Salsa20() {}

  private static int load(byte[] b, int offset) {
    return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8 | (b[offset + 2] & 0xff) << 16
        | (b[offset + 3] & 0xff) << 24;
  }

  private static void store(byte[] b, int offset, int v) {
    for (int i = 0; i < 4; i++) {
      b[offset + i] = (byte) (v >>> (8 * i));
    }
  }

  private static void quarter(int[] x, int a, int b, int c, int d) {
    x[b] ^= Integer.rotateLeft(x[a] + x[d], 7);
    x[c] ^= Integer.rotateLeft(x[b] + x[a], 9);
    x[d] ^= Integer.rotateLeft(x[c] + x[b], 13);
    x[a] ^= Integer.rotateLeft(x[d] + x[c], 18);
  }

  /**
   * The 16-word state: constants on the diagonal, the key around them, 16 input bytes in the
   * middle.
   */
  private static int[] rounds(byte[] key, byte[] input, int inputOffset, int[] state) {
    for (int i = 0; i < 4; i++) {
      state[i * 5] = SIGMA[i];
      state[1 + i] = load(key, 4 * i);
      state[11 + i] = load(key, 16 + 4 * i);
      state[6 + i] = load(input, inputOffset + 4 * i);
    }
    int[] x = state.clone();
    for (int i = 0; i < 10; i++) {
      quarter(x, 0, 4, 8, 12);
      quarter(x, 5, 9, 13, 1);
      quarter(x, 10, 14, 2, 6);
      quarter(x, 15, 3, 7, 11);
      quarter(x, 0, 1, 2, 3);
      quarter(x, 5, 6, 7, 4);
      quarter(x, 10, 11, 8, 9);
      quarter(x, 15, 12, 13, 14);
    }
    return x;
  }

  /**
   * HSalsa20: derives a 32-byte subkey from a key and the first 16 bytes of input.
   */
  private static byte[] hsalsa20(byte[] key, byte[] input) {
    int[] x = rounds(key, input, 0, new int[16]);
    byte[] out = new byte[32];
    int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
    for (int i = 0; i < 8; i++) {
      store(out, 4 * i, x[words[i]]);
    }
    return out;
  }

  /**
   * XORs message with the Salsa20 key stream of key and an 8-byte nonce, starting at stream byte
   * skip; the block counter counts from 0.
   */
  private static byte[] xor(byte[] key, byte[] nonce8, byte[] message, int skip) {
    byte[] out = new byte[message.length];
    byte[] input = new byte[16];
    System.arraycopy(nonce8, 0, input, 0, 8);
    byte[] block = new byte[64];
    int[] state = new int[16];
    for (long counter = 0; counter * 64 < skip + message.length; counter++) {
      for (int i = 0; i < 8; i++) {
        input[8 + i] = (byte) (counter >>> (8 * i));
      }
      int[] x = rounds(key, input, 0, state);
      for (int i = 0; i < 16; i++) {
        store(block, 4 * i, x[i] + state[i]);
      }
      for (int i = 0; i < 64; i++) {
        int position = (int) (counter * 64) + i - skip;
        if (position >= 0 && position < message.length) {
          out[position] = (byte) (message[position] ^ block[i]);
        }
      }
    }
    return out;
  }

  private static BigInteger littleEndian(byte[] b, int offset, int length) {
    byte[] big = new byte[length + 1];
    for (int i = 0; i < length; i++) {
      big[length - i] = b[offset + i];
    }
    return new BigInteger(big);
  }

  /**
   * Poly1305 one-time authenticator (RFC 8439) of message under a 32-byte key.
   */
  private static byte[] poly1305(byte[] key, byte[] message) {
    BigInteger r = littleEndian(key, 0, 16).and(CLAMP);
    BigInteger s = littleEndian(key, 16, 16);
    BigInteger acc = BigInteger.ZERO;
    for (int offset = 0; offset < message.length; offset += 16) {
      int length = Math.min(16, message.length - offset);
      BigInteger n = littleEndian(message, offset, length).setBit(8 * length);
      acc = acc.add(n).multiply(r).mod(P1305);
    }
    byte[] big = acc.add(s).toByteArray();
    byte[] tag = new byte[16];
    for (int i = 0; i < 16 && i < big.length; i++) {
      tag[i] = big[big.length - 1 - i];
    }
    return tag;
  }

  /**
   * XSalsa20-Poly1305 (crypto_secretbox): the 16-byte tag followed by the cipher text.
   */
  private static byte[] secretBox(byte[] message, byte[] nonce24, byte[] key) {
    byte[] subKey = hsalsa20(key, nonce24);
    byte[] nonce8 = Arrays.copyOfRange(nonce24, 16, 24);
    byte[] cipher = xor(subKey, nonce8, message, 32);
    byte[] tag = poly1305(xor(subKey, nonce8, new byte[32], 0), cipher);
    byte[] out = Arrays.copyOf(tag, 16 + cipher.length);
    System.arraycopy(cipher, 0, out, 16, cipher.length);
    return out;
  }

  private static byte[] secretBoxOpen(byte[] box, byte[] nonce24, byte[] key) {
    if (box.length < 16) {
      throw new IllegalArgumentException("Cipher text too short");
    }
    byte[] subKey = hsalsa20(key, nonce24);
    byte[] nonce8 = Arrays.copyOfRange(nonce24, 16, 24);
    byte[] cipher = Arrays.copyOfRange(box, 16, box.length);
    byte[] tag = poly1305(xor(subKey, nonce8, new byte[32], 0), cipher);
    if (Util.constantTimeCompare16At(tag, 0, box, 0) != 0) {
      throw new IllegalArgumentException("Cipher text fails verification");
    }
    return xor(subKey, nonce8, cipher, 32);
  }

  /**
   * Anonymous public-key encryption (crypto_box_seal): a fresh X25519 key pair per message, the
   * nonce is BLAKE2b-192 of both public keys, and the output is the ephemeral public key followed
   * by the box.
   */
  public static final class SealedBox {
    private SealedBox() {}

    private static byte[] nonce(byte[] ephemeralPk, byte[] pk) {
      Blake2b.Param param = new Blake2b.Param();
      param.setDigestLength(24);
      byte[] input = Arrays.copyOf(ephemeralPk, 64);
      System.arraycopy(pk, 0, input, 32, 32);
      return Blake2b.Digest.newInstance(param).digest(input);
    }

    public static byte[] seal(byte[] pk, byte[] message, SecureRandom random) {
      byte[] ephemeralSk = new byte[32];
      random.nextBytes(ephemeralSk);
      byte[] ephemeralPk = Curve25519.derivePublicKey(ephemeralSk);
      byte[] key = hsalsa20(Curve25519.scalarMult(ephemeralSk, pk), new byte[16]);
      byte[] box = secretBox(message, nonce(ephemeralPk, pk), key);
      byte[] out = Arrays.copyOf(ephemeralPk, 32 + box.length);
      System.arraycopy(box, 0, out, 32, box.length);
      return out;
    }

    /**
     * skpk is the 32-byte secret key followed by its 32-byte public key.
     */
    public static byte[] open(byte[] skpk, byte[] cipher) {
      if (cipher.length < 48) {
        throw new IllegalArgumentException("Cipher text too short");
      }
      byte[] ephemeralPk = Arrays.copyOf(cipher, 32);
      byte[] key = hsalsa20(Curve25519.scalarMult(Arrays.copyOf(skpk, 32), ephemeralPk), new byte[16]);
      byte[] nonce = nonce(ephemeralPk, Arrays.copyOfRange(skpk, 32, 64));
      return secretBoxOpen(Arrays.copyOfRange(cipher, 32, cipher.length), nonce, key);
    }
  }
}

package com.valvilio.crypto.nacl.lowlevel;

import java.util.Arrays;

/**
 * BLAKE2b (RFC 7693), with a digest length of 1 to 64 bytes and an optional key of up to 64 bytes.
 */
public final class Blake2b {
  private static final long[] IV = {
      0x6a09e667f3bcc908L, 0xbb67ae8584caa73bL, 0x3c6ef372fe94f82bL, 0xa54ff53a5f1d36f1L,
      0x510e527fade682d1L, 0x9b05688c2b3e6c1fL, 0x1f83d9abfb41bd6bL, 0x5be0cd19137e2179L
  };

  private static final int[][] SIGMA = {
      {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
      {14, 10, 4, 8, 9, 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3},
      {11, 8, 12, 0, 5, 2, 15, 13, 10, 14, 3, 6, 7, 1, 9, 4},
      {7, 9, 3, 1, 13, 12, 11, 14, 2, 6, 5, 10, 4, 0, 15, 8},
      {9, 0, 5, 7, 2, 4, 10, 15, 14, 1, 11, 12, 6, 8, 3, 13},
      {2, 12, 6, 10, 0, 11, 8, 3, 4, 13, 7, 5, 15, 14, 1, 9},
      {12, 5, 1, 15, 14, 13, 4, 10, 0, 7, 6, 3, 9, 2, 8, 11},
      {13, 11, 7, 14, 12, 1, 3, 9, 5, 0, 15, 4, 8, 6, 2, 10},
      {6, 15, 14, 9, 11, 3, 0, 8, 12, 2, 13, 7, 1, 4, 10, 5},
      {10, 2, 8, 4, 7, 6, 1, 5, 15, 11, 9, 14, 3, 12, 13, 0}
  };

  private Blake2b() {}

  public static final class Param {
    private int digestLength = 64;
    private byte[] key = new byte[0];

    public Param setDigestLength(int length) {
      if (length < 1 || length > 64) {
        throw new IllegalArgumentException("Digest length must be 1 to 64 bytes");
      }
      digestLength = length;
      return this;
    }

    public Param setKey(byte[] key) {
      if (key.length > 64) {
        throw new IllegalArgumentException("Key must be at most 64 bytes");
      }
      this.key = key.clone();
      return this;
    }
  }

  public static final class Digest {
    private final Param param;

    private Digest(Param param) {
      this.param = param;
    }

    public static Digest newInstance(Param param) {
      return new Digest(param);
    }

    /**
     * Hashes the whole input at once; a key is processed as a first block of its own, padded
     * with zeros.
     */
    public byte[] digest(byte[] input) {
      long[] h = IV.clone();
      h[0] ^= 0x01010000L ^ ((long) param.key.length << 8) ^ param.digestLength;
      byte[] data = input;
      if (param.key.length > 0) {
        data = new byte[128 + input.length];
        System.arraycopy(param.key, 0, data, 0, param.key.length);
        System.arraycopy(input, 0, data, 128, input.length);
      }
      int blocks = Math.max(1, (data.length + 127) / 128);
      for (int i = 0; i < blocks; i++) {
        boolean last = i == blocks - 1;
        int end = Math.min(data.length, (i + 1) * 128);
        compress(h, Arrays.copyOfRange(data, i * 128, (i + 1) * 128), end, last);
      }
      byte[] out = new byte[param.digestLength];
      for (int i = 0; i < out.length; i++) {
        out[i] = (byte) (h[i / 8] >>> (8 * (i % 8)));
      }
      return out;
    }
  }

  private static void mix(long[] v, int a, int b, int c, int d, long x, long y) {
    v[a] = v[a] + v[b] + x;
    v[d] = Long.rotateRight(v[d] ^ v[a], 32);
    v[c] = v[c] + v[d];
    v[b] = Long.rotateRight(v[b] ^ v[c], 24);
    v[a] = v[a] + v[b] + y;
    v[d] = Long.rotateRight(v[d] ^ v[a], 16);
    v[c] = v[c] + v[d];
    v[b] = Long.rotateRight(v[b] ^ v[c], 63);
  }

  private static void compress(long[] h, byte[] block, long counter, boolean last) {
    long[] m = new long[16];
    for (int i = 0; i < 128; i++) {
      m[i / 8] |= (block[i] & 0xffL) << (8 * (i % 8));
    }
    long[] v = new long[16];
    System.arraycopy(h, 0, v, 0, 8);
    System.arraycopy(IV, 0, v, 8, 8);
    v[12] ^= counter;
    if (last) {
      v[14] = ~v[14];
    }
    for (int round = 0; round < 12; round++) {
      int[] s = SIGMA[round % 10];
      mix(v, 0, 4, 8, 12, m[s[0]], m[s[1]]);
      mix(v, 1, 5, 9, 13, m[s[2]], m[s[3]]);
      mix(v, 2, 6, 10, 14, m[s[4]], m[s[5]]);
      mix(v, 3, 7, 11, 15, m[s[6]], m[s[7]]);
      mix(v, 0, 5, 10, 15, m[s[8]], m[s[9]]);
      mix(v, 1, 6, 11, 12, m[s[10]], m[s[11]]);
      mix(v, 2, 7, 8, 13, m[s[12]], m[s[13]]);
      mix(v, 3, 4, 9, 14, m[s[14]], m[s[15]]);
    }
    for (int i = 0; i < 8; i++) {
      h[i] ^= v[i] ^ v[i + 8];
    }
  }
}

/*
 * Compares two byte arrays over a given range and returns 0 for a match or -1 for any difference;
 * the 16- and 32-byte helpers fix the length, and two of them also start both arrays at index 0.
 */
package com.valvilio.crypto.nacl.lowlevel;

class Util {
  public Util() {}

  public static int constantTimeCompareRange(
      byte[] x,
      int xOffset,
      byte[] y,
      int yOffset,
      int length
  ) {
    int i = 0;
    int differentBits = 0;
    for (i = 0; i < length; i++) {
      // There is no early exit, so the loop runs all length iterations whatever the bytes. The
      // mask keeps each XOR within 0 to 255: a byte 0x80 against 0x00 sign-extends to 0xFFFFFF80
      // but ORs in as 0x80.
      differentBits |= (x[i + xOffset] ^ y[i + yOffset]) & 0xff;
    }
    // 0 when all bytes matched, -1 otherwise
    differentBits --;
    // Worked through: an accumulator of 0 becomes -1, shifts to 0x00FFFFFF, masks to 1 and ends as
    // 0. An accumulator of 5 becomes 4, shifts to 0, masks to 0 and ends as -1. A length of 0
    // counts as a match.
    differentBits >>>= 8;
    differentBits &= 1;
    differentBits --;
    return differentBits;
  }

  public static int constantTimeCompare16At(
      byte[] x,
      int xOffset,
      byte[] y,
      int yOffset
  ) {
    return constantTimeCompareRange(x, xOffset, y, yOffset, 16);
  }

  public static int constantTimeCompare32At(
      byte[] x,
      int xOffset,
      byte[] y,
      int yOffset
  ) {
    return constantTimeCompareRange(x, xOffset, y, yOffset, 32);
  }


  public static int constantTimeCompare16(byte[] x, byte[] y) {
    return constantTimeCompare16At(x, 0, y, 0);
  }

  public static int constantTimeCompare32(byte[] x, byte[] y) {
    return constantTimeCompare32At(x, 0, y, 0);
  }
}

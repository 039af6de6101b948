/*
 * Fills byte arrays from an InputStream, such as a device file, and treats a short read as an
 * error. Each fill makes one read call while holding the stream's monitor, then compares the bytes
 * read with the bytes wanted. I/O errors and shortfalls both surface as RuntimeException, and
 * close closes the wrapped stream.
 */
package com.valvilio.crypto.nacl.random;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamRandomByteGenerator
    implements RandomByteGenerator,
      Closeable {
  private final InputStream stream;

  public StreamRandomByteGenerator(File file) throws FileNotFoundException {
    this.stream = new FileInputStream(file);
  }

  public StreamRandomByteGenerator(String location) throws FileNotFoundException {
    this.stream = new FileInputStream(location);
  }

  public StreamRandomByteGenerator(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public void nextBytes(byte[] destination) {
    try {
      int totalBytesRead = 0;
      // The lock is the stream itself, so reads through every generator wrapping the same stream
      // are serialized, not only reads through this instance.
      synchronized (stream) {
        totalBytesRead = stream.read(destination);
      }

      // A single read may return fewer bytes than asked, or -1 at end of stream, and it is not
      // retried; either case throws. An empty destination reads 0 bytes and passes.
      if (totalBytesRead != destination.length) {
        throw new RuntimeException(String.format(
            "Not enough random data: read %s wanted %s.",
            totalBytesRead,
            destination.length
        ));
      }
    } catch (IOException e) {
      throw new RuntimeException("Random read error", e);
    }
  }

  @Override
  public void nextBytes(byte[] destination, int offset, int count) {
    try {
      int totalBytesRead = 0;
      synchronized (stream) {
        // Bounds outside the destination make read throw IndexOutOfBoundsException. That is not an
        // IOException, so it passes through without being wrapped.
        totalBytesRead = stream.read(destination, offset, count);
      }

      if (totalBytesRead != count) {
        throw new RuntimeException(String.format(
            "Not enough random data: read %s wanted %s.",
            totalBytesRead,
            count
        ));
      }
    } catch (IOException e) {
      throw new RuntimeException("Random read error", e);
    }
  }

  @Override
  public void close() throws IOException {
    this.stream.close();
  }
}

/*
 * Byte buffer for LineReader's long lines; toString decodes the gathered bytes in the reader's
 * charset.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedByteArrayStream extends ByteArrayOutputStream {
  public final LineReader reader;

  public TrimmedByteArrayStream(LineReader lineReader, int size) {
    super(size);
    this.reader = lineReader;
  }

  // Returns the collected bytes as a string, without a trailing '\r'.
  @Override
  public final String toString() {
    int length;
    // Covers a '\r' copied in before its '\n' was found, whether in the same refill or an earlier
    // one: bytes a, b, '\r' give "ab".
    if (count <= 0 || this.buf[count - 1] != 13) {
      length = count;
    } else {
      length = count - 1;
    }
    try {
      return new String(this.buf, 0, length, reader.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}

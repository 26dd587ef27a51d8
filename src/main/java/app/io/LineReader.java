/*
 * Reads text lines from a file stream through its own 8 KiB buffer, splitting on '\n' and dropping
 * a '\r' before it. A line found whole in the buffer is decoded directly; a line that runs past
 * the buffer end is gathered in a TrimmedByteArrayStream across refills. readLine and close lock
 * on the same stream, and close nulls the buffer so later reads fail.
 */
package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
  public final Charset charset;
  public byte[] buffer;
  public int end;
  public int pos;
  public final FileInputStream stream;

  public LineReader(FileInputStream inputStream, Charset charset) {
    if (charset == null) {
      // throw null raises NullPointerException for a null charset.
      throw null;
    }
    if (!charset.equals(ModuleDefinitionsE.CHARSET)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.stream = inputStream;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  public final String readLine() throws IOException {
    synchronized (this.stream) {
      byte[] current = this.buffer;
      if (current == null) {
        throw new IOException("LineReader is closed");
      }
      // At end of input with nothing buffered, readLine throws EOFException instead of returning
      // null.
      if (this.pos >= this.end) {
        int length = current.length;
        int read = this.stream.read(current, 0, length);
        if (read == -1) {
          throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
      }
      for (int index = this.pos; index != this.end; index++) {
        byte[] bytes = this.buffer;
        if (bytes[index] == 10) {
          int start = this.pos;
          int lineEnd = index;
          // Drop a '\r' directly before the '\n'.
          if (index != start && bytes[index - 1] == 13) {
            lineEnd = index - 1;
          }
          String str = new String(bytes, start, lineEnd - start, this.charset.name());
          this.pos = index + 1;
          return str;
        }
      }
      // No '\n' remains in the buffer; the initial capacity is the unread bytes plus 80, and the
      // stream grows for longer lines.
      TrimmedByteArrayStream out = new TrimmedByteArrayStream(this, (this.end - this.pos) + 80);
      while (true) {
        byte[] bytes = this.buffer;
        int start = this.pos;
        out.write(bytes, start, this.end - start);
        // Marking the buffer empty before reading means that, if read throws, a later call does
        // not hand out the bytes already copied into out.
        this.end = -1;
        byte[] refill = this.buffer;
        int length = refill.length;
        int read = this.stream.read(refill, 0, length);
        // Input that ends before a '\n' ends the call with EOFException, so an unterminated last
        // line is not returned.
        if (read == -1) {
          throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
        for (int index = 0; index != this.end; index++) {
          byte[] data = this.buffer;
          if (data[index] == 10) {
            int lineStart = this.pos;
            if (index != lineStart) {
              out.write(data, lineStart, index - lineStart);
            }
            this.pos = index + 1;
            // A trailing '\r' is dropped by toString().
            return out.toString();
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (this.stream) {
      if (this.buffer != null) {
        this.buffer = null;
        this.stream.close();
      }
    }
  }
}

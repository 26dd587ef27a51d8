package exif;

import java.io.IOException;

/**
 * Where AppUtils.copyBytes writes to: length bytes of buffer from offset.
 */
public interface ByteSink {
    void write(byte[] buffer, int offset, int length) throws IOException;
}

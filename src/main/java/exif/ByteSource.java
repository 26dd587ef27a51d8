package exif;

import java.io.IOException;

/**
 * Where AppUtils.copyBytes reads from: up to length bytes into buffer at offset, returning how
 * many were read.
 */
public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}

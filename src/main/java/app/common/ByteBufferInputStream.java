/*
 * Presents the unread bytes of a ByteBuffer as an InputStream that shares the buffer's position as
 * its cursor, so every read and skip advances the buffer itself. mark records that position and
 * reset moves back to it.
 */
package app.common;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    @NonNull
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set; reset then throws instead of moving.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(@NonNull ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        // Masking turns a signed byte such as -1 into 255, so data is never confused with the -1
        // end-of-stream result.
        if (buffer.hasRemaining())
            return buffer.get() & 0x00ff;
        return -1;
    }

    @Override
    public final int read(@NonNull byte[] buffer, int byteOffset, int byteCount) {
        if (this.buffer.hasRemaining()) {
            // Clamps the request to what is left: asking for 100 bytes with 30 remaining copies 30
            // and returns 30.
            byteCount = Math.min(byteCount, this.buffer.remaining());
            this.buffer.get(buffer, byteOffset, byteCount);
            return byteCount;
        }
        return -1;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (markPosition != -1)
            ((Buffer) buffer).position(markPosition);
        else
            throw new IOException("Cannot reset to unset mark position");
    }

    @Override
    public final long skip(long byteCount) {
        if (this.buffer.hasRemaining()) {
            byteCount = Math.min(byteCount, this.buffer.remaining());
            ((Buffer) this.buffer).position((int) (buffer.position() + byteCount));
            return byteCount;
        }
        return -1;
    }
}

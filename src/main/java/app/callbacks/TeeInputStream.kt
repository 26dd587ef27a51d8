/*
 * Passes every byte read from input on to output as well, so reading the stream also copies what
 * was read. Each read method writes exactly the bytes it returns to its caller. skip reads rather
 * than skips, so skipped bytes are copied too. mark and reset are not supported.
 */
package app.callbacks

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * An InputStream that sends data read to the target OutputStream.
 */
class TeeInputStream(val input: InputStream, val output: OutputStream) : InputStream() {

    @Throws(IOException::class)
    override fun read(buffer: ByteArray): Int {
        val bytesRead = input.read(buffer)
        // Only a positive count is copied; -1 at end of stream and 0 write nothing.
        if (bytesRead > 0) {
            output.write(buffer, 0, bytesRead)
        }
        return bytesRead
    }

    @Throws(IOException::class)
    override fun read(): Int {
        val value = input.read()
        if (value >= 0) {
            output.write(value)
        }
        return value
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val bytesRead = input.read(buffer, offset, length)
        if (bytesRead > 0) {
            output.write(buffer, offset, bytesRead)
        }
        return bytesRead
    }

    @Throws(IOException::class)
    override fun available(): Int {
        return input.available()
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            // output is closed in finally, so it is closed even when closing input throws.
            input.close()
        } finally {
            output.close()
        }
    }

    override fun mark(readLimit: Int) {
        throw UnsupportedOperationException()
    }

    override fun markSupported(): Boolean {
        return false
    }

    @Synchronized
    override fun reset() {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // Reads in chunks of at most 1024 bytes until byteCount is reached or input ends. For
        // byteCount 2500 that is 1024, 1024 and 452 bytes, and the result is smaller if the stream
        // ends first.
        val buffer = ByteArray(1024)
        var bytesRead: Int
        var totalBytesRead = 0L

        while (totalBytesRead < byteCount) {
            bytesRead = read(buffer, 0, minOf(byteCount - totalBytesRead, 1024).toInt())
            if (bytesRead < 0) {
                break
            }

            totalBytesRead += bytesRead.toLong()
        }

        return totalBytesRead
    }
}

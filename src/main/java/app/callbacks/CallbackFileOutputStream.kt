/*
 * Wraps a FileOutputStream, passing every write and flush straight through, and calls the
 * StreamCloseCallback when the stream is closed.
 */
package app.callbacks

import java.io.FileOutputStream
import java.io.OutputStream

// Delegates to the wrapped stream and notifies the callback once it is closed.
class CallbackFileOutputStream(
    @JvmField val innerStream: FileOutputStream,
    @JvmField val callback: StreamCloseCallback
) : OutputStream() {
    override fun write(buffer: ByteArray, off: Int, len: Int) {
        innerStream.write(buffer, off, len)
    }

    override fun write(buffer: ByteArray) {
        innerStream.write(buffer)
    }

    override fun write(b: Int) {
        innerStream.write(b)
    }

    override fun close() {
        // onClose sits in finally, so it runs even when closing the inner stream throws, and that
        // exception still propagates afterwards.
        try {
            innerStream.close()
        } finally {
            callback.onClose()
        }
    }

    override fun flush() {
        innerStream.flush()
    }
}

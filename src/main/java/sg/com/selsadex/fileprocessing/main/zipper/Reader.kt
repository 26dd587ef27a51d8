/*
 * Copies an input stream's remaining bytes into a file stream without closing either.
 */
package sg.com.selsadex.fileprocessing.main.zipper

import java.io.FileOutputStream
import java.io.InputStream

class Reader {
    fun process(inputStream: InputStream, outputStream: FileOutputStream) {
        val buffer = ByteArray(4096)
        var bytesRead: Int

        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            // Writes only the bytes read, not the whole buffer.
            outputStream.write(buffer, 0, bytesRead)
        }
    }
}

/*
 * Pairs a decryption strategy with its input stream and password. run() returns the plaintext
 * bytes, and run(destination) writes them to a file, replacing any existing content.
 */
package sg.com.selsadex.fileprocessing.main

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import sg.com.selsadex.fileprocessing.main.decrypto.DecryptStrategy

class Decryptor(
    private val strategy: DecryptStrategy,
    private val inputStream: InputStream,
    private val password: String
) {
    fun run(): ByteArray {
        return strategy.execute(
            inputStream = inputStream,
            password = password,
        )
    }

    fun run(destination: String) {
        // The whole decrypted result is held in memory before it is written.
        val bytes = run()
        val file = File(destination)
        BufferedOutputStream(FileOutputStream(file)).use { bufferedOutputStream ->
            bufferedOutputStream.write(bytes)
            bufferedOutputStream.flush()
        }
    }
}

/*
 * Contract for turning an encrypted stream and a password into plaintext bytes.
 */
package sg.com.selsadex.fileprocessing.main.decrypto

import java.io.InputStream

interface DecryptStrategy {
    fun execute(inputStream: InputStream, password: String): ByteArray
}

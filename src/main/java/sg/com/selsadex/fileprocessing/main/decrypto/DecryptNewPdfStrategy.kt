/*
 * Decrypts a whole stream with AES in CBC mode with PKCS5 padding. The key is decoded from the
 * password, read as a hex string, and the IV is fixed.
 */
package sg.com.selsadex.fileprocessing.main.decrypto

import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DecryptNewPdfStrategy : DecryptStrategy {
    private val iv = byteArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    )

    @Throws(Exception::class)
    override fun execute(inputStream: InputStream, password: String): ByteArray {
        val md5SecretKey = password

        // Each key byte needs two hex digits, so an odd length is rejected before decoding.
        if (md5SecretKey.length % 2 == 1) {
            throw IllegalArgumentException("Invalid hexadecimal String supplied.");
        }

        // The password is a hex string; decode it into the AES key bytes
        val bytes = ByteArray(md5SecretKey.length / 2)

        var i = 0
        while (i < md5SecretKey.length) {
            // Two digits form one byte: "af" gives (10 shl 4) + 15 = 175. A 32-digit string, such
            // as MD5Encryptor output, yields a 16-byte AES key.
            bytes[i / 2] = ((hexDigitValue(md5SecretKey[i]) shl 4) + hexDigitValue(md5SecretKey[i + 1])).toByte()
            i += 2
        }

        val secretKeySpec = SecretKeySpec(bytes, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        val encryptedBytes = inputStream.readBytes()

        // Locking on the Cipher class makes decryption run one thread at a time. A decoded key
        // length other than 16, 24 or 32 bytes makes init throw.
        val bytesAES = synchronized(Cipher::class.java) {
            val cipherAES = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipherAES.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            cipherAES.doFinal(encryptedBytes)
        }

        return bytesAES
    }

    companion object {
        private fun hexDigitValue(c: Char): Int {
            val charValue = c.digitToIntOrNull(16) ?: -1
            if (charValue == -1) {
                throw IllegalArgumentException("Invalid Hexadecimal Character: $c")
            }
            return charValue
        }
    }
}

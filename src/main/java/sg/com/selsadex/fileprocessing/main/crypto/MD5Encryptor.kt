/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package sg.com.selsadex.fileprocessing.main.crypto

import java.security.MessageDigest

class MD5Encryptor {
    fun encrypt(value: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(value.toByteArray())
        val messageDigestMD5 = messageDigest.digest()
        val stringBuffer = StringBuffer()
        for (bytes in messageDigestMD5) {
            // Masking with 0xFF turns the signed byte into the range 0..255, and the padding makes
            // 0x0A read "0a", keeping two characters per byte.
            var stringToAppend = Integer.toHexString(bytes.toInt() and 0xFF)
            while (stringToAppend.length < 2) {
                stringToAppend = "0$stringToAppend"
            }
            stringBuffer.append(stringToAppend)
        }
        return stringBuffer.toString()
    }
}

package sg.com.selsadex.network.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the saved login credentials with AES under a key derived from cryptoKey. The stored
 * form is Base64 text; an empty text stays empty, and text that does not decrypt gives "".
 */
class LoginCrypto(cryptoKey: String) {

    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(cryptoKey.toByteArray()), "AES")
    private val iv = IvParameterSpec(MessageDigest.getInstance("MD5").digest(cryptoKey.toByteArray()))

    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, key, iv)
        return cipher
    }

    fun encrypt(text: String): String {
        if (text.isEmpty()) return ""
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(text: String): String {
        if (text.isEmpty()) return ""
        return try {
            String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
        } catch (e: Exception) {
            ""
        }
    }
}

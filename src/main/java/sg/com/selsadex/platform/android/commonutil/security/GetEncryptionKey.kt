/*
 * Fetches, or creates on demand, AES keys held in the Android keystore under a caller-chosen
 * alias. Both public suspend functions move keystore work onto the IO dispatcher, load a fresh
 * keystore instance, then read or generate the key. The private helpers wrap their failures in
 * dedicated exception types. The public functions catch those and any other exception, log them
 * through the injected logger, and return null instead of throwing.
 */
package sg.com.selsadex.platform.android.commonutil.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

class GetEncryptionKey(
    private val logger: AndroidLogger,
) {
    private fun logError(
        e: Exception,
        message: String,
    ) {
        logger.withTag(TAG).error(e, message)
    }

    /**
     * Builds a 256-bit AES key for GCM with no padding, usable to both encrypt and decrypt, and
     * has the keystore provider store it under the alias; any failure becomes
     * KeyGenerationException.
     */
    private fun generateKey(alias: String): SecretKey {
        try {
            val keyGenerator =
                KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    ANDROID_KEYSTORE,
                )
            val keyGenSpec =
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            keyGenerator.init(keyGenSpec)
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            throw KeyGenerationException("Failed to generate key", e)
        }
    }

    private fun loadKeyStore(): KeyStore {
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            // The Android keystore takes no stream or password, so loading with null just
            // initializes it before use.
            keyStore.load(null)
            return keyStore
        } catch (e: Exception) {
            throw KeyStoreLoadException("Failed to get instance of KeyStore", e)
        }
    }

    /**
     * Only reads and never creates; a missing alias gives a null key, the non-null cast then
     * fails, and a catch branch logs it and returns null.
     */
    suspend fun getKey(alias: String): SecretKey? =
        try {
            withContext(Dispatchers.IO) {
                loadKeyStore().getKey(alias, null) as SecretKey
            }
        } catch (e: KeyStoreLoadException) {
            logError(e, "Failed to get or create key")
            null
        } catch (e: KeyGenerationException) {
            logError(e, "Failed to get or create key")
            null
        } catch (e: ClassCastException) {
            logError(
                KeyRetrievalException("Key cannot be casted to SecretKey", e),
                "Failed to get key",
            )
            null
        } catch (e: Exception) {
            logError(
                KeyRetrievalException("Key cannot be retrieved", e),
                "Failed to get key",
            )
            null
        }

    suspend fun getOrCreateKey(alias: String): SecretKey? =
        try {
            withContext(Dispatchers.IO) {
                val keyStore = loadKeyStore()

                // Generating only when the alias is absent keeps one stored key per alias, so
                // later calls return that same key.
                if (!keyStore.containsAlias(alias)) {
                    generateKey(alias)
                } else {
                    keyStore.getKey(alias, null) as SecretKey
                }
            }
        } catch (e: KeyStoreLoadException) {
            logError(e, "Failed to get or create key")
            null
        } catch (e: KeyGenerationException) {
            logError(e, "Failed to get or create key")
            null
        } catch (e: ClassCastException) {
            logError(
                KeyRetrievalException("Key cannot be casted to SecretKey", e),
                "Failed to get or create key",
            )
            null
        } catch (e: Exception) {
            logError(
                KeyRetrievalException("Key cannot be retrieved", e),
                "Failed to get or create key",
            )
            null
        }

    companion object {
        /**
         * Provider and keystore type name shared by the key generator and the keystore lookup.
         */
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val TAG = "GetEncryptionKey"
    }
}

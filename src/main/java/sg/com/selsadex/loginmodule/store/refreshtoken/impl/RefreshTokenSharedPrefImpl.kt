/*
 * Stores the refresh token in an encrypted preferences file whose master key lives in the Android
 * keystore. The preferences are opened once at construction. If opening fails, the key and the
 * file are wiped and opening is tried again. If that also fails, an empty preferences object is
 * used, so reads return the default token and writes are dropped. get, set and clear all act on
 * that one object, and clear empties the whole file.
 */
package sg.com.selsadex.loginmodule.store.refreshtoken.impl

import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import android.content.Context
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import android.content.SharedPreferences
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import android.security.keystore.KeyGenParameterSpec
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import android.security.keystore.KeyProperties
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import androidx.security.crypto.EncryptedSharedPreferences
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import androidx.security.crypto.MasterKey
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import java.io.IOException
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import java.security.GeneralSecurityException
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import java.security.KeyStore
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.DEFAULT_TOKEN_VALUE
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo.Companion.REFRESH_TOKEN
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo

/**
 * Callers are pointed at CommonSharedPreferences, which writes under the same REFRESH_TOKEN key.
 */
@Deprecated(
  "use CommonSharedPreferences instead",
  replaceWith = ReplaceWith(
    "storageProvider.setString(RefreshTokenRepo.REFRESH_TOKEN, refreshToken)",
    "sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences",
    "sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider"
  )
)
class RefreshTokenSharedPrefImpl(private val context: Context) : RefreshTokenRepo {

  /**
   * Chosen once at construction; later calls never retry opening the encrypted file.
   */
  private val preferences: SharedPreferences =
    try {
      createEncryptedPreferences()
    } catch (e: Exception) {
      // Deleting the key makes the next call generate a new one, and clearing the file drops data
      // encrypted under the old key, which the new key could not read.
      try {
        // Remove the master key entry and the stored file, then try once more.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        keyStore.deleteEntry(ANDROID_KEY_STORE_ALIAS)
        // Opened as a plain file: its contents are cleared, not decrypted.
        val encryptedPreferences = context.getSharedPreferences(SECURE_STORE_NAME, Context.MODE_PRIVATE)
        encryptedPreferences.edit().clear().apply()
        createEncryptedPreferences()
      } catch (e: Exception) {
        // Example: on this path get returns DEFAULT_TOKEN_VALUE because getString yields null, and
        // set has no effect.
        EmptySharedPreferences()
      }
    }

  /**
   * Builds an AES-256 GCM master key under ANDROID_KEY_STORE_ALIAS. It then opens the named file
   * with SIV-encrypted keys and GCM-encrypted values. Any keystore or IO failure propagates to the
   * initializer above.
   */
  @Throws(IOException::class, GeneralSecurityException::class)
  fun createEncryptedPreferences(): SharedPreferences {
    val masterKey =
      MasterKey.Builder(context)
        .setKeyGenParameterSpec(
          KeyGenParameterSpec
            .Builder(
              ANDROID_KEY_STORE_ALIAS,
              KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(MASTER_KEY_SIZE)
            .build()
        )
        .build()

    return EncryptedSharedPreferences.create(
      context,
      SECURE_STORE_NAME,
      masterKey,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  /**
   * Get the refresh token.
   * @return The stored refresh token, otherwise the [DEFAULT_TOKEN_VALUE] by default.
   */
  override fun get(): String = preferences.getString(REFRESH_TOKEN, DEFAULT_TOKEN_VALUE) ?: DEFAULT_TOKEN_VALUE

  /**
   * @return All stored key-value pairs.
   */
  fun getAllKeyValuePairs(): Map<String, *> = preferences.all

  /**
   * Save the refresh token.
   * @param token The refresh token.
   */
  override fun set(token: String) {
    // apply updates memory at once and writes to disk in the background, so a following get sees
    // the new token.
    preferences.edit().also { editor ->
      editor
        .putString(REFRESH_TOKEN, token)
        .apply()
    }
  }

  /**
   * Clear the refresh token.
   */
  override fun clear() {
    // Removes every entry in the file, so getAllKeyValuePairs returns an empty map afterwards.
    preferences.edit().clear().apply()
  }

  companion object {
    val MASTER_KEY_SIZE = 256
    /**
     * MasterKey.Builder(context) uses this library default alias and rejects a spec with a
     * different one. The recovery path also deletes the keystore entry by this name, so both rely
     * on this value.
     */
    val ANDROID_KEY_STORE_ALIAS = "_androidx_security_master_key_"

    /**
     * Name of the internal encrypted preference file.
     */
    val SECURE_STORE_NAME = "secure-shared-prefs"
  }
}

/*
 * Opens an encrypted SharedPreferences file, keyed by a master key kept in the Android Keystore,
 * and hands it to the BaseStorageProvider accessors. If opening fails, the init block deletes the
 * default master key entry and clears the plain preferences file of the same name, then tries once
 * more. A failure on that second try is thrown out of the constructor.
 */
package sg.com.selsadex.persistentstorage.commonsharepref

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.KeyStore
import java.security.KeyStoreException
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import timber.log.Timber

class CommonSharedPreferences(private val context: Context, private val sharedPrefFileName: String = SECURE_PREFERENCE_NAME) :
    BaseStorageProvider() {

  companion object {
    const val SECURE_PREFERENCE_NAME = "encrypted-shared-prefs"
  }

  private val encryptedPreferences: SharedPreferences

  init {
    encryptedPreferences = try {
      createEncryptedPreferences()
    } catch (e: Exception) {
      // Delete corrupted store if it happens
      try {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The retry below builds a new default master key, so the entries stored under the removed
        // key are cleared along with it.
        keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE).edit()
            .clear()
            .apply()
      } catch (e: KeyStoreException) {
        Timber.e(e, "Failed to delete corrupted store!")
      }
      // Then try again
      createEncryptedPreferences()
    }
  }

  private fun createEncryptedPreferences(): SharedPreferences {
    val spec = MasterKey.Builder(context)
    spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    val masterKey = spec.build()
    // Key names use the deterministic AES256_SIV scheme, so the same key always maps to the same
    // stored name, while values use AES256_GCM.
    return EncryptedSharedPreferences.create(
        context,
        sharedPrefFileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  override val commonEncryptedSharedPref: SharedPreferences
    get() = encryptedPreferences

}

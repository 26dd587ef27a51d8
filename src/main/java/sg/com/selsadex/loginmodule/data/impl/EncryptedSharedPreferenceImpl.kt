/*
 * Provides the storage provider's SharedPreferences as an encrypted file named SECURE_STORE_NAME,
 * opened once while the object is built. Opening needs an AES256-GCM master key from the Android
 * keystore. If the first attempt throws anything, that key entry and the file's contents are
 * removed and opening is tried once more. A failure on the second attempt leaves the constructor.
 */
package sg.com.selsadex.loginmodule.data.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException

@Deprecated(message = "use CommonSharedPreferences instead", replaceWith = ReplaceWith(
    expression = "EncryptedSharedPreferenceImpl(context)",
    imports = [ "sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences"]
))
class EncryptedSharedPreferenceImpl @Throws(IOException::class, GeneralSecurityException::class) constructor(private val context: Context) :
        BaseStorageProvider() {

    private val sharedPreferences: SharedPreferences = try {
        createEncryptedPreferences()
    } catch (e: Exception) {
        // drop the master key and the stored data, then create the preferences again
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // Only KeyStoreException is caught below, so other errors from loading the keystore or
            // deleting the entry also leave the constructor.
            keyStore.load(null)
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            // Entries written under the deleted key could no longer be decrypted, so the same file
            // is emptied through plain SharedPreferences before the retry.
            context.getSharedPreferences(SECURE_STORE_NAME, Context.MODE_PRIVATE).edit().clear().apply()
        } catch (exception: KeyStoreException) {
            //alias/key not exist anyway
        }
        createEncryptedPreferences()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun createEncryptedPreferences(): SharedPreferences {
        val masterKey =
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // Preference names use deterministic AES256-SIV, so a given name always encrypts to the
        // same stored key and can be looked up; values use AES256-GCM.
        return EncryptedSharedPreferences.create(context,
                                                 SECURE_STORE_NAME,
                                                 masterKey,
                                                 EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                                 EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    override val sharedPref: SharedPreferences get() = sharedPreferences

    companion object {
        const val SECURE_STORE_NAME = "encrypted-shared-prefs"
    }
}

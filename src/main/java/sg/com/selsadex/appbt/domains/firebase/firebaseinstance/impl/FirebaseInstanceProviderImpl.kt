/*
 * Backs both provider properties with a StorageProvider, so every read and write goes straight to
 * storage under a fixed key instead of being held in a field.
 */
package sg.com.selsadex.appbt.domains.firebase.firebaseinstance.impl

import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class FirebaseInstanceProviderImpl(private val storageProvider: StorageProvider) : FirebaseInstanceProvider {
    companion object {
        /**
         * Values already saved stay under these keys, so renaming a key makes reads miss earlier
         * data.
         */
        const val KEY_INSTANCE_ID = "device_id"
        const val KEY_INSTANCE_TOKEN = "firebase_instance_id_token"
    }

    override var deviceId: String
        get() = storageProvider.getString(KEY_INSTANCE_ID)
        set(id) = storageProvider.setString(KEY_INSTANCE_ID, id)

    override var firebaseInstanceToken: String
        get() = storageProvider.getString(KEY_INSTANCE_TOKEN)
        set(token) = storageProvider.setString(KEY_INSTANCE_TOKEN, token)
}

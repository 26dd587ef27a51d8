/*
 * Drives fetch and activation on a FirebaseRemoteConfig, and judges load success from the last
 * fetch status or a stored flag.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class RemoteConfigManagerImpl(
    private val remoteConfig : FirebaseRemoteConfig,
    private val storageProvider: StorageProvider
) : RemoteConfigManager{

    override fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
    }

    override fun fetchRemoteConfigWithCallback(callback: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // After a successful fetch the callback fires only when wasLoadedSuccessfully
                // holds; otherwise neither true nor false is delivered.
                if (wasLoadedSuccessfully()) {
                    callback(true)
                }
            }
            .addOnFailureListener {
                callback(false)
            }
    }

    override fun activateRemoteConfig() {
        remoteConfig.activate()
    }

    override fun wasLoadedSuccessfully(): Boolean {
        val isLastFetchSuccessful = remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS
        // True when the last fetch succeeded or the stored is_remote_config_loaded_before flag is
        // set; an absent flag counts as false.
        return isLastFetchSuccessful || storageProvider.getBoolean("is_remote_config_loaded_before", false)
    }
}

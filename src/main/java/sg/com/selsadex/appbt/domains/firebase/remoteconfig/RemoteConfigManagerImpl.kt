/*
 * Delegates fetching and activation to FirebaseRemoteConfig; only the callback variant observes
 * the outcome.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigManagerImpl (private val remoteConfig: FirebaseRemoteConfig): RemoteConfigManager {
    override fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
    }

    override fun activateRemoteConfig() {
        remoteConfig.activate()
    }

    override fun fetchRemoteConfigWithCallback(callback: (isLoaded: Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // On success the callback gets fetchAndActivate's flag, which is false when
                // nothing new was activated, so false does not always mean failure.
                callback.invoke(it)
            }
            .addOnFailureListener {
                callback.invoke(false)
            }
    }
}

/*
 * Contract for fetching and activating remote config, optionally reporting the result.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

interface RemoteConfigManager {
    fun fetchRemoteConfig()
    fun fetchRemoteConfigWithCallback(callback: (isLoaded: Boolean) -> Unit)
    fun activateRemoteConfig()
}

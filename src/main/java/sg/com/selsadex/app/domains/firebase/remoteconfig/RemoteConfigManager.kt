/*
 * Contract for fetching and activating remote config and for checking whether it has ever loaded.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

interface RemoteConfigManager {
    fun fetchRemoteConfig()
    fun fetchRemoteConfigWithCallback(callback: (Boolean) -> Unit)
    fun activateRemoteConfig()
    fun wasLoadedSuccessfully(): Boolean
}

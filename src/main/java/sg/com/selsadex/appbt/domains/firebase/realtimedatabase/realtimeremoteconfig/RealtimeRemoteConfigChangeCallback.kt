/*
 * Lets implementers react when a realtime config key changes, reading the new value from the
 * provider.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

interface RealtimeRemoteConfigChangeCallback {
    fun onConfigChange(realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider, key: String)
}

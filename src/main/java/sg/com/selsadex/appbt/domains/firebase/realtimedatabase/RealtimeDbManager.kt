/*
 * Starts the two database subscriptions that feed feature flags and remote configs.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

interface RealtimeDbManager {
    fun getFeaturesEnableConfig()
    fun setupRealtimeRemoteConfig()
}

/*
 * Mirrors two Realtime Database nodes into in-memory stores by attaching child listeners.
 * getFeaturesEnableConfig copies the Boolean children of the feature-toggle node into
 * RealtimeDbConfigProvider, and setupRealtimeRemoteConfig copies the children of the remote-config
 * node, of any type, into RealtimeRemoteConfigProvider and then registers six change callbacks
 * with that provider. Both paths keep their node synced and turn added, changed and removed
 * children into set and remove calls keyed by child name. The stores therefore follow the server
 * for as long as the listeners stay attached.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.MyStOnboardingNudgingRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.SyncCSSRealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.NewRelicAccessTokenRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal.OneSignalAppIdRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.OutbrainPartnerKeyRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.PdfRadaeeInfoRemoteConfigChangeCallback
import timber.log.Timber

class RealtimeDbManagerImpl(
    private val database: RealtimeDb,
    private val configProvider: RealtimeDbConfigProvider,
    private val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider,
    private val syncCSSRemoteConfigChangeCallback: SyncCSSRealtimeRemoteConfigChangeCallback,
    private val newRelicAccessTokenRemoteConfigChangeCallback: NewRelicAccessTokenRemoteConfigChangeCallback,
    private val outbrainPartnerKeyRemoteConfigChangeCallback: OutbrainPartnerKeyRemoteConfigChangeCallback,
    private val pdfRadaeeInfoRemoteConfigChangeCallback: PdfRadaeeInfoRemoteConfigChangeCallback,
    private val oneSignalAppIdRemoteConfigChangeCallback: OneSignalAppIdRemoteConfigChangeCallback,
    private val myStOnboardingNudgingRemoteConfigChangeCallback: MyStOnboardingNudgingRemoteConfigChangeCallback,
) : RealtimeDbManager {

    /**
     * Each child under the node is one feature key with a Boolean flag, and readers see their
     * default for a key until the first onChildAdded for it arrives.
     */
    override fun getFeaturesEnableConfig() {
        database
            .getReference(RealtimeDbConfigProvider.FEATURES_ENABLE_CONFIG)
            .keepSynced(true)
            .addChildEventListener(
                object :
                    RealtimeChildEventListener {
                    override fun onChildAdded(
                        key: String?,
                        value: Any?,
                        previousChildName: String?,
                    ) {
                        // The casts require a non-null key and a Boolean value, so a child holding
                        // a number, a string or a nested object makes the cast throw inside the
                        // listener.
                        configProvider.setFeatureEnableConfig(key as String, value as Boolean)
                    }

                    override fun onChildChanged(
                        key: String?,
                        value: Any?,
                        previousChildName: String?,
                    ) {
                        configProvider.setFeatureEnableConfig(key as String, value as Boolean)
                    }

                    // Removing the entry, rather than storing false, makes later lookups fall back
                    // to the caller's default.
                    override fun onChildRemoved(key: String?, value: Any?) {
                        configProvider.removeFeatureEnableConfig(key as String)
                    }

                    // Cancellation and moves are ignored, because a move changes only ordering and
                    // not the key-to-value mapping kept here.
                    override fun onCancelled(ex: Throwable) {}
                    override fun onChildMoved(key: String?, value: Any?, previousChildName: String?) {}
                }
            )
    }

    /**
     * Unlike the feature-toggle listener, this one skips children with a null key and passes
     * values through without casting, so each config may hold any type the database stores.
     */
    override fun setupRealtimeRemoteConfig() {
        database
            .getReference("feature_realtime_remote_config")
            .keepSynced(true)
            .addChildEventListener(object: RealtimeChildEventListener {
                override fun onChildAdded(key: String?, value: Any?, previousChildName: String?) {
                    key?.let {
                        // Only additions are logged, and changes and removals update the provider
                        // silently.
                        Timber.d("Realtime DB onChildAdded")
                        realtimeRemoteConfigProvider.setConfig(key, value)
                    }
                }
                override fun onChildChanged(key: String?, value: Any?, previousChildName: String?) {
                    key?.let {
                        realtimeRemoteConfigProvider.setConfig(key, value)
                    }
                }
                // Removal deletes the key from the provider instead of setting it to null.
                override fun onChildRemoved(key: String?, value: Any?) {
                    key?.let {
                        realtimeRemoteConfigProvider.removeConfig(key)
                    }
                }
                override fun onChildMoved(key: String?, value: Any?, previousChildName: String?) {}
                override fun onCancelled(ex: Throwable) {}
            })

        // The six callbacks are handed to the provider after the listener is attached, and how and
        // when they are notified is up to RealtimeRemoteConfigProvider.
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(syncCSSRemoteConfigChangeCallback)
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(newRelicAccessTokenRemoteConfigChangeCallback)
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(oneSignalAppIdRemoteConfigChangeCallback)
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(outbrainPartnerKeyRemoteConfigChangeCallback)
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(pdfRadaeeInfoRemoteConfigChangeCallback)
        realtimeRemoteConfigProvider.addRemoteConfigChangeCallback(myStOnboardingNudgingRemoteConfigChangeCallback)
    }
}

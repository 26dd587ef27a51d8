/*
 * Builds and sends user lifecycle notifications, such as logout, session change, deletion,
 * identity updates, registration and unique-id setting, to registered `UserStateObserver`s. Each
 * public method logs the change and packs its details into a `Data` map. It wraps them in a
 * `UserStateData` with a fixed `UserState` and async flag, then hands that to the inherited
 * `notifyObservers`. `BaseNotifier` delivers it through `notifyStateChange`. Instances are cached
 * per SDK instance id in the companion, so callers for the same instance share one notifier and
 * its observers.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.analytics.trafficSourceToJson
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.BaseNotifier

/**
 * When new user state notifier is added don't forget to add the event in [UserState] Enum.
 */
internal class UserStateNotifier(private val sdkInstance: SdkInstance) :
    BaseNotifier<UserStateData, UserStateObserver>(sdkInstance, "Core_UserStateNotifier") {

    /**
     * Forwards the payload to the observer unchanged; the order and threading of these calls come
     * from `BaseNotifier`.
     */
    override fun notifyStateChange(observer: UserStateObserver, data: UserStateData) {
        observer.onStateChange(data)
    }

    /**
     * Paired with `onLogoutStarted`, both under the key "isForced", but this completion event is
     * flagged for async handling.
     */
    fun onLogoutCompleted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutCompleted() : " })
        val data = buildDataMap {
            put("isForced", isForcedLogout)
        }
        notifyObservers(UserStateData(UserState.LOGOUT_COMPLETED, true, data))
    }

    /**
     * The start event is flagged `shouldHandleAsync = false`, unlike the completed event.
     */
    fun onLogoutStarted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutStarted() : " })
        val data = buildDataMap {
            put("isForced", isForcedLogout)
        }
        notifyObservers(UserStateData(UserState.LOGOUT_STARTED, false, data))
    }

    fun onSessionChanged(session: UserSession) {
        sdkInstance.logger.log(message = { "$tag onSessionChanged() : session - $session" })
        val data = buildDataMap {
            put("sessionId", session.sessionId)
            put("startTime", session.startTime)
            // The "source" key is added only when the traffic source converts to non-null JSON, so
            // observers must handle its absence.
            session.source.trafficSourceToJson()?.let {
                put("source", it)
            }
        }
        notifyObservers(
            UserStateData(
                state = UserState.SESSION_CHANGED,
                shouldHandleAsync = true,
                data = data
            )
        )
    }

    /**
     * Sends an empty payload, flagged non-async like the deletion start.
     */
    fun onUserDeletionCompleted() {
        sdkInstance.logger.log(message = { "$tag onUserDeletionCompleted() : " })
        notifyObservers(
            UserStateData(
                state = UserState.USER_DELETION_COMPLETED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun onUserDeletionStarted() {
        sdkInstance.logger.log(message = { "$tag onUserDeletionStarted() : " })
        notifyObservers(
            UserStateData(
                state = UserState.USER_DELETION_STARTED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    /**
     * The whole identity map goes under the single key "identities"; an empty map is still sent.
     */
    fun onUserIdentitySet(identities: Map<String, String>) {
        sdkInstance.logger.log(message = { "$tag onUserIdentitySet() : $identities" })
        notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_SET,
                shouldHandleAsync = true,
                data = buildDataMap {
                    put("identities", identities)
                }
            )
        )
    }

    /**
     * Current and previous identities go under separate keys, "identities" and
     * "previousIdentities", so observers can diff them.
     */
    fun onUserIdentityUpdated(
        identity: Map<String, String>,
        previousIdentity: Map<String, String>
    ) {
        sdkInstance.logger.log(message = {
            "$tag onUserIdentityUpdated() : current: $identity, previous:$previousIdentity"
        })
        notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_UPDATED,
                shouldHandleAsync = true,
                data = buildDataMap {
                    put("identities", identity)
                    put("previousIdentities", previousIdentity)
                }
            )
        )
    }

    /**
     * Registration completion is flagged async, while both un-registration events are sent
     * non-async.
     */
    fun onUserRegistered() {
        sdkInstance.logger.log(message = { "$tag onUserRegistered() : " })
        notifyObservers(
            UserStateData(
                state = UserState.USER_REGISTERED,
                shouldHandleAsync = true,
                data = emptyDataMap()
            )
        )
    }

    fun onUserUnRegistered() {
        sdkInstance.logger.log(message = { "$tag onUserUnRegistered() : " })
        notifyObservers(
            UserStateData(
                state = UserState.USER_UN_REGISTERED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun onUserUnRegistrationStart() {
        sdkInstance.logger.log(message = { "$tag onUserUnRegistrationStart() : " })
        notifyObservers(
            UserStateData(
                state = UserState.USER_UN_REGISTRATION_STARTED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    /**
     * The id is sent under the key "uid".
     */
    fun onUserUniqueIdSet(uniqueId: String) {
        sdkInstance.logger.log(message = { "$tag onUserUniqueIdSet() : $uniqueId" })
        notifyObservers(
            UserStateData(
                state = UserState.USER_UNIQUE_ID_SET,
                shouldHandleAsync = true,
                data = buildDataMap {
                    put("uid", uniqueId)
                }
            )
        )
    }

    companion object {

        /**
         * Keyed by `instanceMeta.instanceId`, so each SDK instance maps to one cached notifier.
         */
        private val instanceCache = CachedInstanceProvider<UserStateNotifier>()

        /**
         * Drops every cached notifier, so later lookups build new ones without earlier observers.
         */
        internal fun clear() {
            instanceCache.clear()
        }

        /**
         * Returns the cached notifier for this instance id, or creates and stores one from the
         * given `SdkInstance`.
         */
        internal fun getUserStateNotifier(sdkInstance: SdkInstance): UserStateNotifier {
            return instanceCache.getOrPut(sdkInstance.instanceMeta.instanceId) {
                UserStateNotifier(sdkInstance)
            }
        }

        /**
         * Evicts only the notifier for this id; other instances keep theirs.
         */
        internal fun removeInstance(instanceId: String) {
            instanceCache.removeInstance(instanceId)
        }
    }
}

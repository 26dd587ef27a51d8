/*
 * Notifier is a stateless facade that routes SDK lifecycle, user, action, tracking-state and
 * app-state signals to the notifier type that handles them. Each method looks up that notifier
 * from the given SdkInstance, usually logs through the instance's logger, and forwards the call
 * unchanged. The observer lists live in those notifiers, not here, so an observer must be added
 * and removed through the same kind of notifier and the same instance. App-state calls made
 * without an instance go to GlobalAppStateNotifier instead, so global and per-instance app-state
 * observers never hear each other's events. clearInstance tears down one instance and
 * clearAllCachedInstances tears down everything, including global observers.
 */
package com.moengage.core.internal.notifier

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.action.ActionObserver
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.userstate.UserStateNotifier
import com.moengage.core.internal.notifier.userstate.UserStateObserver
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.model.SdkState

internal object Notifier {

    /**
     * Calls clear() on every per-instance notifier type and drops all global app-state observers,
     * so no observer from any instance survives. It is annotated for test use.
     */
    @VisibleForTesting
    fun clearAllCachedInstances(){
        Logger.print { "Core_Notifier clearAllCachedInstances(): " }
        ActionNotifier.clear()
        UserStateNotifier.clear()
        AppStateNotifier.clear()
        SdkTrackingStateNotifier.clear()
        GlobalAppStateNotifier.clearObservers()
    }

    /**
     * Removes the instance from all four per-instance notifiers. Global app-state observers are
     * shared by every instance, so they are cleared only when shouldRemoveGlobalInstance is true
     * and are otherwise left registered.
     */
    internal fun clearInstance(instanceId: String, shouldRemoveGlobalInstance: Boolean){
        Logger.print { "Core_Notifier clearInstance(): for $instanceId and shouldRemoveGlobalInstance: $shouldRemoveGlobalInstance"  }
        ActionNotifier.removeInstance(instanceId)
        UserStateNotifier.removeInstance(instanceId)
        AppStateNotifier.removeInstance(instanceId)
        SdkTrackingStateNotifier.removeInstance(instanceId)
        if(shouldRemoveGlobalInstance) {
            GlobalAppStateNotifier.clearObservers()
        }
    }

    /**
     * A null sdkInstance sends the change only to GlobalAppStateNotifier and logs through the
     * static Logger, since there is no instance logger. A non-null instance notifies only that
     * instance's AppStateNotifier and never the global one.
     */
    internal fun notifyActivityStateChange(
        state: AppState, activity: Activity, sdkInstance: SdkInstance? = null
    ) {
        if (sdkInstance == null) {
            Logger.print { "Core_Notifier notifyActivityStateChange() : " }
            GlobalAppStateNotifier.onActivityStateChange(state, activity)
        } else {
            sdkInstance.logger.log { "Core_Notifier notifyActivityStateChange() : " }
            AppStateNotifier.getAppStateNotifier(sdkInstance)
                .onActivityStateChange(state, activity)
        }
    }

    /**
     * Registers on the instance's AppStateNotifier. An observer added here is not reached by the
     * instance-less removeAppStateObserver, which only touches the global notifier.
     */
    fun addAppStateObserver(sdkInstance: SdkInstance, observer: AppStateObserver) {
        AppStateNotifier.getAppStateNotifier(sdkInstance).addObserver(observer)
    }

    internal fun notifySDKEnvironmentSwitched(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier notifySDKEnvironmentSwitched() : " }
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onSDKEnvironmentSwitch()
    }

    internal fun notifySDKRemoteConfigSync(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier notifySDKRemoteConfigSync() : " }
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onSDKRemoteConfigSync()
    }

    /**
     * Both encryption states, the previous SdkInstance and the adapters for the unencrypted and
     * encrypted stores are passed through untouched, so observers receive the before and after
     * state together with a handle to each store.
     */
    internal fun notifySDKStorageStateChanged(
        sdkInstance: SdkInstance,
        previousState: StorageEncryptionState,
        currentState: StorageEncryptionState,
        previousSdkInstance: SdkInstance,
        unEncryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        sdkInstance.logger.log { "Core_Notifier notifySDKStorageStateChanged() : " }
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onSDKStorageStateChange(
            previousState, currentState, previousSdkInstance, unEncryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    /**
     * The flag is only forwarded to tracking-state observers. Nothing is cleared here, unlike
     * clearInstance, which performs the actual removal.
     */
    internal fun notifySdkDeInitialised(
        sdkInstance: SdkInstance, shouldDeInitialiseGlobalInstance: Boolean
    ) {
        sdkInstance.logger.log { "Core_Notifier notifySdkDeInitialised() : " }
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance)
            .onSdkDeInitialised(shouldDeInitialiseGlobalInstance)
    }

    internal fun notifySdkInitialised(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier notifySdkInitialised() : " }
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onSdkInitialised()
    }

    /**
     * With a non-null instance only that instance's notifier is told. A null instance falls
     * through the elvis to the global notifier. Unlike most methods here, nothing is logged.
     */
    internal fun onAppBackground(sdkInstance: SdkInstance? = null) {
        sdkInstance?.let {
            AppStateNotifier.getAppStateNotifier(sdkInstance).onAppBackground()
        } ?: GlobalAppStateNotifier.onAppBackground()
    }

    /**
     * Routing is the same as in onAppBackground: an instance-specific notifier when an instance is
     * given, otherwise the global one.
     */
    internal fun onAppForeground(sdkInstance: SdkInstance? = null) {

        sdkInstance?.let {
            AppStateNotifier.getAppStateNotifier(sdkInstance).onAppForeground()
        } ?: GlobalAppStateNotifier.onAppForeground()
    }

    /**
     * The boolean selects exactly one callback: true calls onDataTrackingOptIn and false calls
     * onDataTrackingOptOut.
     */
    internal fun onDataTrackingPreferenceChanged(sdkInstance: SdkInstance, isTrackingOptedIn: Boolean) {
        sdkInstance.logger.log { "Core_Notifier onDataTrackingPreferenceChanged() : $isTrackingOptedIn" }
        if (isTrackingOptedIn) {
            SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onDataTrackingOptIn()
        } else {
            SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).onDataTrackingOptOut()
        }
    }

    internal fun onEventTracked(sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log { "Core_Notifier onEventTracked() : Even: $event" }
        ActionNotifier.getActionNotifier(sdkInstance).onEventTracked(event)
    }

    internal fun onLogoutCompleted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "Core_Notifier onLogoutCompleted() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onLogoutCompleted(isForcedLogout)
    }

    internal fun onLogoutStarted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "Core_Notifier onLogoutStarted() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onLogoutStarted(isForcedLogout)
    }

    /**
     * SdkState.ENABLED maps to onSdkEnable and DISABLED maps to onSdkDisable. No other
     * tracking-state callback is triggered by this method.
     */
    internal fun onSdkChange(sdkInstance: SdkInstance, state: SdkState) {
        sdkInstance.logger.log { "Core_Notifier onSdkChange() : $state" }
        when (state) {
            SdkState.ENABLED -> SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance)
                .onSdkEnable()
            SdkState.DISABLED -> SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance)
                .onSdkDisable()
        }
    }

    internal fun onSessionChanged(sdkInstance: SdkInstance, session: UserSession) {
        sdkInstance.logger.log { "Core_Notifier onSessionChanged() : Session: $session" }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onSessionChanged(session)
    }

    internal fun onUserAttributeTracked(sdkInstance: SdkInstance, attribute: Attribute) {
        sdkInstance.logger.log { "Core_Notifier onUserAttributeTracked() : $attribute" }
        ActionNotifier.getActionNotifier(sdkInstance).onUserAttributeTracked(attribute)
    }

    internal fun onUserDeletionCompleted(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier onUserDeletionCompleted() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserDeletionCompleted()
    }

    internal fun onUserDeletionStarted(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier onUserDeletionStarted() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserDeletionStarted()
    }

    internal fun onUserIdentitySet(sdkInstance: SdkInstance, identities: Map<String, String>) {
        sdkInstance.logger.log { "Core_Notifier onUserIdentitySet() : Identifiers: $identities" }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserIdentitySet(identities)
    }

    /**
     * The argument order matters: the new identity map comes first and the previous one second,
     * matching the order onUserIdentityUpdated receives them. No log line is written here.
     */
    internal fun onUserIdentityUpdated(
        sdkInstance: SdkInstance,
        identity: Map<String, String>,
        previousIdentity: Map<String, String>
    ) {
        UserStateNotifier.getUserStateNotifier(sdkInstance)
            .onUserIdentityUpdated(identity, previousIdentity)
    }

    internal fun onUserRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier onUserRegistered() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserRegistered()
    }

    internal fun onUserUnRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier onUserUnRegistered() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserUnRegistered()
    }

    internal fun onUserUnRegistrationStart(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core_Notifier onUserUnRegistrationStart() : " }
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserUnRegistrationStart()
    }

    /**
     * Forwards the unique id to user-state observers without logging it.
     */
    internal fun onUserUniqueIdSet(sdkInstance: SdkInstance, uniqueId: String) {
        UserStateNotifier.getUserStateNotifier(sdkInstance).onUserUniqueIdSet(uniqueId)
    }

    /**
     * Action observers receive the events and attribute changes forwarded by onEventTracked and
     * onUserAttributeTracked for this instance only.
     */
    fun addActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        ActionNotifier.getActionNotifier(sdkInstance).addObserver(observer)
    }

    fun addSdkTrackingStateObserver(
        sdkInstance: SdkInstance, observer: SdkTrackingStateObserver
    ) {
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).addObserver(observer)
    }

    fun addUserStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        UserStateNotifier.getUserStateNotifier(sdkInstance).addObserver(observer)
    }

    /**
     * Must receive the same instance the observer was added with, because removal is done on that
     * instance's ActionNotifier.
     */
    fun removeActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        ActionNotifier.getActionNotifier(sdkInstance).removeObserver(observer)
    }

    fun removeAppStateObserver(sdkInstance: SdkInstance, observer: AppStateObserver) {
        AppStateNotifier.getAppStateNotifier(sdkInstance).removeObserver(observer)
    }

    /**
     * This instance-less overload registers with GlobalAppStateNotifier, so the observer hears
     * only the calls made with a null sdkInstance. It is undone only by the instance-less
     * removeAppStateObserver.
     */
    fun addAppStateObserver(observer: AppStateObserver) {
        GlobalAppStateNotifier.addObserver(observer)
    }

    fun removeAppStateObserver(observer: AppStateObserver) {
        GlobalAppStateNotifier.removeObserver(observer)
    }

    /**
     * Counterpart of addSdkTrackingStateObserver despite the different name, and it works on the
     * same per-instance notifier.
     */
    fun removeSdkStateTrackingObserver(
        sdkInstance: SdkInstance, observer: SdkTrackingStateObserver
    ) {
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).removeObserver(observer)
    }

    /**
     * Counterpart of addUserStateObserver, removing the observer from that instance's
     * UserStateNotifier.
     */
    fun removeStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        UserStateNotifier.getUserStateNotifier(sdkInstance).removeObserver(observer)
    }

}

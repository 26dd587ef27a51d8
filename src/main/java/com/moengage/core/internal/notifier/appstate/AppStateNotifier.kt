/*
 * Forwards app lifecycle changes to the AppStateObservers of one SDK instance, using the shared
 * BaseNotifier machinery. Each entry point wraps the state in AppStateData, always with
 * shouldHandleAsync set to true, and passes it to notifyObservers, which calls notifyStateChange
 * once per observer. Activity changes attach data taken from the activity, while background and
 * foreground attach an empty map. The companion keeps one notifier per instance id.
 */
package com.moengage.core.internal.notifier.appstate

import android.app.Activity
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.notifier.getActivityStateData

internal class AppStateNotifier(sdkInstance: SdkInstance) :
    BaseNotifier<AppStateData, AppStateObserver>(sdkInstance, "Core_AppStateNotifier") {

    override fun notifyStateChange(observer: AppStateObserver, data: AppStateData) {
        observer.onStateChange(data)
    }

    fun onActivityStateChange(state: AppState, activity: Activity) {
        notifyObservers(AppStateData(state, true, getActivityStateData(activity)))
    }

    fun onAppBackground() {
        notifyObservers(AppStateData(AppState.APP_BACKGROUND, true, emptyDataMap()))
    }

    fun onAppForeground() {
        notifyObservers(AppStateData(AppState.APP_FOREGROUND, true, emptyDataMap()))
    }

    companion object {
        private val cachedInstances = CachedInstanceProvider<AppStateNotifier>()

        internal fun clear() {
            cachedInstances.clear()
        }

        internal fun getAppStateNotifier(sdkInstance: SdkInstance): AppStateNotifier {
            // Keyed by instanceId, so repeated lookups for the same workspace return one notifier
            // until removeInstance or clear drops it.
            return cachedInstances.getOrPut(sdkInstance.instanceMeta.instanceId) {
                AppStateNotifier(sdkInstance)
            }
        }

        internal fun removeInstance(instanceId: String) {
            cachedInstances.removeInstance(instanceId)
        }
    }
}

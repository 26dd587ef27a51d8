/*
 * Announces SDK-level changes to the SdkTrackingStateObservers of one SDK instance. These cover
 * opt-in and opt-out, environment switch, config sync, storage encryption change, enable and
 * disable, and initialisation and de-initialisation. Each entry point builds SdkTrackingStateData
 * with a fixed state and passes it to BaseNotifier.notifyObservers, which calls notifyStateChange
 * for each observer. Events that need context put it in a data map under fixed string keys, and
 * observers read it back by those keys. The companion caches one notifier per instance id.
 */
package com.moengage.core.internal.notifier.sdkstate

import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.storage.database.DbAdapter

internal class SdkTrackingStateNotifier(
	private val sdkInstance: SdkInstance
) : BaseNotifier<SdkTrackingStateData, SdkTrackingStateObserver>(
	sdkInstance,
	"Core_SdkTrackingStateNotifier"
) {
	override fun notifyStateChange(observer: SdkTrackingStateObserver, data: SdkTrackingStateData) {
		observer.onStateChange(data)
	}

	fun onDataTrackingOptIn() {
		notifyObservers(SdkTrackingStateData(SdkTrackingState.DATA_TRACKING_OPTED_IN, false, emptyDataMap()))
	}

	fun onDataTrackingOptOut() {
		notifyObservers(
			SdkTrackingStateData(SdkTrackingState.DATA_TRACKING_OPTED_OUT, false, emptyDataMap())
		)
	}

	fun onSDKEnvironmentSwitch() {
		notifyObservers(
			SdkTrackingStateData(SdkTrackingState.SDK_ENVIRONMENT_SWITCHED, false, emptyDataMap())
		)
	}

	fun onSDKRemoteConfigSync() {
		// This is the only event in this class built with shouldHandleAsync true; every other
		// entry point passes false.
		notifyObservers(
			SdkTrackingStateData(SdkTrackingState.SDK_REMOTE_CONFIG_SYNCED, true, emptyDataMap())
		)
	}

	fun onSDKStorageStateChange(
		previousState: StorageEncryptionState,
		currentState: StorageEncryptionState,
		previousSdkInstance: SdkInstance,
		unEncryptedDbAdapter: DbAdapter,
		encryptedDbAdapter: DbAdapter
	) {
		// Observers look these keys up as literal strings, so renaming one here breaks every
		// reader of that key. Both encryption states are stored as their enum names rather than as
		// enum values, while the previous SDK instance and both DB adapters are stored as objects.
		val data = buildDataMap {
			put("previousStorageEncryptionState", previousState.name)
			put("currentStorageEncryptionState", currentState.name)
			put("previousStorageSdkInstance", previousSdkInstance)
			put("encryptedDBAdapter", encryptedDbAdapter)
			put("unEncryptedDBAdapter", unEncryptedDbAdapter)
		}
		notifyObservers(
			SdkTrackingStateData(SdkTrackingState.SDK_STORAGE_STATE_CHANGED, false, data)
		)
	}

	fun onSdkDeInitialised(shouldDeInitialiseGlobalInstance: Boolean) {
		notifyObservers(
			SdkTrackingStateData(
				SdkTrackingState.SDK_DE_INITIALISED,
				false,
				buildDataMap {
					put("shouldDeInitialiseGlobalInstance", shouldDeInitialiseGlobalInstance)
					// workspaceId is the instance id of this notifier's own SDK instance, the same
					// key the companion caches it under.
					put("workspaceId", sdkInstance.instanceMeta.instanceId)
				}
			)
		)
	}

	fun onSdkDisable() {
		notifyObservers(SdkTrackingStateData(SdkTrackingState.SDK_DISABLED, false, emptyDataMap()))
	}

	fun onSdkEnable() {
		notifyObservers(SdkTrackingStateData(SdkTrackingState.SDK_ENABLED, false, emptyDataMap()))
	}

	fun onSdkInitialised() {
		notifyObservers(
			SdkTrackingStateData(
				SdkTrackingState.SDK_INITIALISED,
				false,
				buildDataMap { put("workspaceId", sdkInstance.instanceMeta.instanceId) }
			)
		)
	}

	companion object {
		private val cachedInstances = CachedInstanceProvider<SdkTrackingStateNotifier>()

		internal fun clear() {
			cachedInstances.clear()
		}

		internal fun getSdkTrackingStateNotifier(sdkInstance: SdkInstance): SdkTrackingStateNotifier {
			// getOrPut on the instance id returns the cached notifier for that workspace and
			// builds a new one only when none is stored; removeInstance or clear drops it again.
			return cachedInstances.getOrPut(sdkInstance.instanceMeta.instanceId) {
				SdkTrackingStateNotifier(sdkInstance)
			}
		}

		internal fun removeInstance(instanceId: String) {
			cachedInstances.removeInstance(instanceId)
		}
	}
}

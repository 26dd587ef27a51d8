/*
 * Keeps an in-memory map of feature usage key/value pairs and a dirty flag for each SDK instance,
 * and persists them through the instance repository. setupUsageTracker restores the stored map
 * when the stored sync version matches the current one and clears the store otherwise.
 * addUsageInfo merges in new values. getUsage saves and returns the map when it has changed or the
 * version check asks for a sync. addUsageInfo and setupUsageTracker run on the instance task
 * handler, while getUsage is meant for a worker thread.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.data.shouldTrackUsageMetaData
import com.moengage.core.internal.model.SdkInstance

/**
 * Responsible for tracking feature usage of the SDK.
 */
internal class FeaturesUsageTracker private constructor(
    val sdkInstance: SdkInstance,
    val context: Context
) {

    private val tag = "Core_FeaturesUsageTracker"

    /**
     * Insertion-ordered, so entries are saved and returned in the order their keys were first
     * added.
     */
    private val usageMap = LinkedHashMap<String, String>()

    /**
     * Set when addUsageInfo changes a value, and cleared only after getUsage has saved the map.
     */
    private var usageChanged = false

    companion object {
        private val instanceCache = CachedInstanceProvider<FeaturesUsageTracker>()
        fun getInstance(context: Context, sdkInstance: SdkInstance): FeaturesUsageTracker {
            return instanceCache.getOrPut(sdkInstance.instanceMeta.instanceId) {
                FeaturesUsageTracker(sdkInstance, context)
            }
        }

        internal fun removeInstance(instanceId: String) {
            instanceCache.removeInstance(instanceId = instanceId)
        }

        @VisibleForTesting
        internal fun clearInstance() {
            instanceCache.clear()
        }
    }

    /**
     * Adds or updates usage information.
     */
    fun addUsageInfo(usageInfo: Map<String, String>) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log {
                "$tag addUsageInfo(): $usageInfo"
            }
            try {
                synchronized(usageMap) {
                usageInfo.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    // Only real changes count: with a -> x already stored, adding a -> x leaves
                    // usageChanged false, while a -> y or a new key sets it.
                    if (usageMap[key] != value) {
                        sdkInstance.logger.log(4) {
                            "$tag addUsageInfo(): Adding key $key with value $value"
                        }
                        usageMap[key] = value
                        usageChanged = true
                    }
                }
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) {
                    "$tag addUsageInfo(): "
                }
            }
        }
    }

    @WorkerThread
    internal fun getUsage(lastSyncVersion: Int, currentVersion: Int): Map<String, String> {
        synchronized(usageMap) {
        try {
            sdkInstance.logger.log {
                "$tag getUsage(): "
            }
            // Skips when nothing changed since the last save and the version check on
            // lastSyncVersion does not call for a sync.
            if (shouldTrackFeatureUsage(lastSyncVersion, currentVersion).not()) {
                sdkInstance.logger.log {
                    "$tag getUsage(): no need to sync feature usage"
                }
                return emptyMap()
            }
            // The map is saved before the flag is cleared, so a failed save leaves usageChanged
            // set and the next call tries again.
            CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                .saveFeatureUsageInfo(usageMap)
            usageChanged = false
            sdkInstance.logger.log {
                "$tag getUsage(): Returning usage info $usageMap"
            }
            return LinkedHashMap(usageMap)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag getUsage(): "
            }
        }
        }
        return emptyMap()
    }

    internal fun setupUsageTracker(currentVersion: Int) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log {
                "$tag setupUsageTracker(): "
            }
            try {
                val repository =
                    CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // When the stored sync version differs, the previously stored usage is discarded
                // instead of being restored.
                if (repository.getUsageMetaDataSyncVersion() == currentVersion) {
                    synchronized(usageMap) { usageMap.putAll(repository.getFeatureUsageInfo()) }
                } else {
                    sdkInstance.logger.log {
                        "$tag setupUsageTracker(): resetting feature usage tracking"
                    }
                    repository.saveFeatureUsageInfo(emptyMap())
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) {
                    "$tag setupUsageTracker(): "
                }
            }
        }
    }

    @WorkerThread
    internal fun shouldTrackFeatureUsage(lastSyncVersion: Int, currentVersion: Int): Boolean {
        // Either a local change or the result of shouldTrackUsageMetaData for the two versions
        // triggers a sync.
        return usageChanged || lastSyncVersion.shouldTrackUsageMetaData(currentVersion)
    }
}

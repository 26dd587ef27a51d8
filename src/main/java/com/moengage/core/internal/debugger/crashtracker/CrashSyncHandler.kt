/*
 * Uploads crash records stored in the instance's repository as remote logs, with one handler per
 * SDK instance id. syncPendingCrashLogsAsync queues the work, or syncPendingCrashLogs can be
 * called on a worker thread. The sync drains the store in batches and turns each record into a
 * RemoteLog whose metadata comes from getCrashLogData. A batch is marked synced and deleted only
 * after the upload reports success.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.deviceManufacturer
import com.moengage.core.internal.utils.deviceModel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Handles syncing of pending crash logs.
 */
internal class CrashSyncHandler private constructor(val context: Context, val sdkInstance: SdkInstance) {

    private val tag = "Core_CrashSyncHandler"

    companion object {
        /**
         * Keyed by instanceId, so repeated getInstance calls for one instance share a handler, and
         * the lock in syncPendingCrashLogs therefore serialises syncs per instance.
         */
        private val instanceCache = CachedInstanceProvider<CrashSyncHandler>()
        internal fun getInstance(context: Context, sdkInstance: SdkInstance): CrashSyncHandler {
            return instanceCache.getOrPut(sdkInstance.instanceMeta.instanceId) {
                CrashSyncHandler(context, sdkInstance)
            }
        }

        internal fun removeInstance(instanceId: String) {
            instanceCache.removeInstance(instanceId)
        }

        @VisibleForTesting
        internal fun clearCache() {
            instanceCache.clear()
        }
    }
    /**
     * Syncs the pending Crash logs.
     */
    @WorkerThread
    internal fun syncPendingCrashLogs() {
        try {
            sdkInstance.logger.log {
                "$tag syncPendingCrashLogs(): "
            }
            // Locking the handler keeps two syncs of the same instance from reading and uploading
            // the same pending batch at once.
            synchronized(this) {
                // The remote config flag is checked on every run, so a disabled tracker leaves
                // stored crashes in place untouched.
                if (sdkInstance.remoteConfig.crashTrackerConfig.status.not()) {
                    sdkInstance.logger.log {
                        "$tag syncPendingCrashLogs(): Crash tracker not enabled"
                    }
                    return
                }
                val repository = CoreInstanceProvider.getRepositoryForInstance(context,
                    sdkInstance)
                // Drains in batches of 30: with 65 stored crashes the loop uploads 30, 30 and 5
                // records, and the following empty read ends it.
                while (true) {
                    val crashData = repository.getCrashData(30)
                    if (crashData.isEmpty()) {
                        sdkInstance.logger.log {
                            "$tag syncPendingCrashLogs(): no remaining crashes to sync"
                        }
                        break
                    }
                    val remoteLogs = crashData.map {
                                // timeStamp is the upload time, while the crash's own time goes
                                // into the metadata as crashTime.
                                RemoteLog(
                                    remoteLogMeta = "crash",
                                    timeStamp = currentMillis().toString(),
                                    logMessage = RemoteMessage(
                                        tag = "",
                                        logMetaData = getCrashLogData(it.crashId, it.time.toString()),
                                        message = it.trace
                                    )
                                )
                            }
                    val isSuccess = repository.syncLogs(remoteLogs)
                    // On failure the loop stops without saving or deleting, so the same records
                    // remain pending for the next call.
                    if (isSuccess.not()) {
                        sdkInstance.logger.log {
                            "$tag syncPendingCrashLogs(): failed to sync log"
                        }
                        break
                    }
                    // The batch is stored as synced first and then removed from the pending
                    // crashes, in that order.
                    repository.saveSyncedCrashData(crashData)
                    repository.deleteSyncedCrashes(crashData)
                }
            }
        } catch (t: Throwable) {
            // Any throwable, including repository errors, is logged and swallowed, so callers
            // never see an exception from the sync.
            sdkInstance.logger.log(1, t) {
                "$tag syncPendingCrashLogs(): "
            }
        }
    }

    internal fun syncPendingCrashLogsAsync() {
        try {
            sdkInstance.logger.log {
                "$tag syncPendingCrashLogsAsync(): "
            }
            // Hands the blocking sync to the instance's task handler as a persistent job tagged
            // TAG_SYNC_CRASH_LOG instead of running it here.
            sdkInstance.taskHandler.execute(
                Job(
                    tag = "TAG_SYNC_CRASH_LOG",
                    isPersistent = true
                ) {
                    syncPendingCrashLogs()
                }
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag syncPendingCrashLogsAsync(): "
            }
        }
    }

    @VisibleForTesting
    internal fun getCrashLogData(crashId: String, crashTime: String): List<LogData> {
        // A single meta entry whose value is a JSON string holding the crash id and time plus the
        // device manufacturer, model and current app state.
        return listOf(
            LogData(
                "meta", buildJsonObject {
                    put("crashId", crashId)
                    put("crashTime", crashTime)
                    put("manufacturer", deviceManufacturer())
                    put("model", deviceModel)
                    put("appState", CoreUtils.getAppState())
                }.toString()
            )
        )
    }
}

/*
 * Records universal-link clicks that carry a "moeq" query parameter and sends them to the server,
 * with one handler per SDK instance held in the companion's cache. handleIntent queues
 * processIntent as a background job, which checks that tracking is enabled, reads the parameter,
 * stores a click record and asks for a sync. The sync runs syncUniversalLinkClicksSynchronously on
 * the task handler, which sends stored clicks in batches of 100 and deletes each one that
 * succeeds. The first failure records debug data through onSyncFailure and schedules a delayed
 * retry on a lazily created scheduled executor kept in retryExecutor. Going to background shuts
 * that executor down and triggers one last sync, and only the default instance does any of this
 * work.
 */
package com.moengage.campaigns.core.internal.ulink

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkParams
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository.Companion.repository
import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.getThreadFactoryForInstance
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.getRequestId
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.buildJsonArray

internal class UniversalLinkClickHandler private constructor(private val sdkInstance: SdkInstance) {

    /**
     * Prefix for every log line from this class, so its messages can be filtered together.
     */
    private val tag = "CAMPAIGNS_CORE_1.5.0_UniversalLinkClickHandler"
    /**
     * Created on first use by scheduleRetry and shut down by onAppBackground; null until then, and
     * replaced whenever it is found shut down.
     */
    private var retryExecutor: ScheduledExecutorService? = null

    /**
     * Registers the intent received to be processed later.
     */
    @WorkerThread
    internal fun handleIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            // Non-default instances exit before any job is queued, so clicks are never stored for
            // them; scheduleRetry and syncUniversalLinkClickData repeat this check.
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag handleIntent(): universal link can be used only with the default instance" }
                return
            }
            // Processing runs as a task-handler job rather than on the caller's thread, so reading
            // the repository and storing the click happen off the caller.
            sdkInstance.taskHandler.submit(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_PROCESS_JOB_ID", false) {
                    processIntent(context, intentMetaData)
                }
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag handleIntent(): " }
        }
    }

    /**
     * Extracts the universal link params from the intent, stores the click and triggers a sync.
     */
    private fun processIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            sdkInstance.logger.log { "$tag processIntent():" }
            // With tracking disabled, the intent is dropped before it is parsed and nothing is
            // stored or synced.
            if (sdkInstance.repository(context).isDataTrackingDisabled()) {
                sdkInstance.logger.log { "$tag processIntent(): data tracking disabled" }
                return
            }
            // get param from the intent, if not found return.
            val universalLinkParams = getUniversalLinkParams(intentMetaData.intentUri)
            if (universalLinkParams == null) {
                sdkInstance.logger.log { "$tag processIntent(): required param not available" }
                return
            }
            sdkInstance.logger.log { "$tag processIntent(): extracted params ${universalLinkParams?.toString()}" }
            // Save the params
            val clickData = UniversalLinkClickMeta(
                campaignInfo = universalLinkParams,
                storedAt = currentMillis(),
                debugMeta = null,
                metaData = UniversalLinkClickMetaData(getRequestId())
            )
            // The click is persisted before the sync is requested, so a failed or interrupted sync
            // still leaves it stored for a later attempt.
            sdkInstance.repository(context).addUniversalLinkClick(clickData)
            syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag processIntent(): " }
        }
    }

    /**
     * When App is moved to background -> last chance sync data
     */
    internal fun onAppBackground(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onAppBackground(): " }
            // After shutdown, scheduleRetry sees isShutdown and builds a new executor the next
            // time it is allowed to schedule.
            retryExecutor?.shutdown()
            syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onAppBackground(): " }
        }
    }

    /**
     * schedule a task to retry syncing data in some time.
     */
    internal fun scheduleRetry(context: Context) {
        try {
            sdkInstance.logger.log { "$tag scheduleRetry(): " }
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag scheduleRetry(): universal link can be used only with the default instance" }
                return
            }
            // No retry is scheduled while the app is in background; the sync triggered by
            // onAppBackground covers that case.
            if (MoEAppStateHelper.isAppBackground()) {
                sdkInstance.logger.log { "$tag scheduleRetry(): scheduling retry not required in background" }
                return
            }
            // creating new executor if retry executor is not available or shutdown.
            if (retryExecutor == null || retryExecutor?.isShutdown == true) {
                val threadFactory = getThreadFactoryForInstance(
                    "CampaignsCore-UniversalLinkClickRetrySync",
                    sdkInstance
                )
                // The subject is the constant SCHEDULED_POOL, so this always takes the
                // scheduled-pool branch, which makes the cast to ScheduledExecutorService below
                // succeed.
                val executorService: ExecutorService = when (ExecutorServiceType.SCHEDULED_POOL) {
                    ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                    ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                    ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
                }
                retryExecutor = executorService as ScheduledExecutorService
            }
            // Random whole seconds from 180 to 300 inclusive, so a retry fires three to five
            // minutes later.
            val delay = (180L..300L).random()
            sdkInstance.logger.log { "$tag scheduleRetry(): scheduling retry sync after $delay seconds" }
            // The scheduled task only queues a sync job on the task handler; the sending itself
            // does not run on the retry thread.
            retryExecutor?.schedule({ syncUniversalLinkClickData(context) }, delay, TimeUnit.SECONDS)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag scheduleRetry(): " }
        }
    }

    /**
     * This method will sync the click data to server,
     * In case of any API failure schedules a retry.
     */
    internal fun syncUniversalLinkClickData(context: Context) {
        try {
            sdkInstance.logger.log { "$tag syncUniversalLinkClickData(): " }
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag syncUniversalLinkClickData(): universal link can be used only with the default instance" }
                return
            }
            // Pending clicks are sent from a task-handler job, so the caller returns before any
            // network call is made.
            sdkInstance.taskHandler.execute(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_SYNC", true) {
                    syncUniversalLinkClicksSynchronously(context)
                }
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag syncUniversalLinkClickData(): " }
        }
    }

    /**
     * Drops the click after too many retries, otherwise updates its debug meta and schedules a retry.
     */
    private fun onSyncFailure(context: Context, clickMeta: UniversalLinkClickMeta, errorCode: Int) {
        sdkInstance.logger.log { "$tag onSyncFailure(): $clickMeta failed with error code $errorCode" }

        // update click meta
        val repository = sdkInstance.repository(context)
        // A click that has never failed has no debug meta, so its count is read as 0.
        val retryCount = clickMeta.debugMeta?.retryCount ?: 0
        // The count is checked before it is incremented: a click that already has 1000 recorded
        // failures is deleted on its next failure instead of being retried again.
        if (retryCount >= 1000) {
            sdkInstance.logger.log { "$tag onSyncFailure(): dropping ${clickMeta.campaignInfo}" }
            repository.deleteUniversalLinkClick(clickMeta.id)
            return
        }
        // update error code and retry count
        val updatedDebugMeta = getUpdatedDebugMeta(clickMeta.debugMeta, errorCode)
        sdkInstance.logger.log { "$tag onSyncFailure(): updated debug meta $updatedDebugMeta" }
        // The stored click is replaced by a copy with the new debug meta, keeping its id,
        // parameters and stored time.
        repository.updateUniversalLinkClick(clickMeta.copy(debugMeta = updatedDebugMeta))
        // Each recorded failure asks for a fresh delayed retry, subject to the default-instance
        // and background checks in scheduleRetry.
        scheduleRetry(context)
    }

    /**
     * Gets Universal Link Params from the query of the given uri
     */
    @VisibleForTesting
    internal fun getUniversalLinkParams(uri: Uri?): UniversalLinkParams? {
        sdkInstance.logger.log { "$tag getUniversalLinkParams(): " }
        // A missing, empty or whitespace-only "moeq" value, or a null uri, gives null, and
        // processIntent then stores nothing.
        val param = uri?.getQueryParameter("moeq")?.takeIf { it.isNotBlank() }
        return if (param != null) {
            sdkInstance.logger.log { "$tag getUniversalLinkParams(): param available, campaignInfo = $param" }
            UniversalLinkParams(param)
        } else {
            sdkInstance.logger.log { "$tag getUniversalLinkParams(): required param not available returning null" }
            null
        }
    }

    /**
     * Updates the DebugMeta will some following properties
     *  1. Retry count will be incremented by one
     *  2. if the error code list already holds 5 codes, the oldest one will be removed from the list
     *  3. newest error code will be added end of the list if not already present.
     *
     */
    @VisibleForTesting
    internal fun getUpdatedDebugMeta(
        debugMeta: UniversalLinkClickDebugMetaData?,
        errorCode: Int
    ): UniversalLinkClickDebugMetaData {
        sdkInstance.logger.log { "$tag getUpdatedDebugMeta(): $debugMeta" }
        val retryCount = debugMeta?.retryCount ?: 0
        // Only the last five distinct codes are kept. Example: [a,b,c,d,e] with new code f becomes
        // [b,c,d,e,f]. The oldest code is removed whenever the list is full, even if the new code
        // is already in it, so [a,b,c,d,e] with code e becomes [b,c,d,e].
        val errorCodeList = debugMeta?.retryReason?.toMutableList() ?: mutableListOf()
        if (errorCodeList.size == 5) {
            errorCodeList.removeAt(0)
        }
        if (!errorCodeList.contains(errorCode.toJsonElement())) {
            errorCodeList.add(errorCode.toJsonElement())
        }
        // The retry count is always one more than the input's, so a null input gives retryCount 1
        // and a single-code list.
        return UniversalLinkClickDebugMetaData(
            retryCount = retryCount + 1,
            retryReason = buildJsonArray {
                errorCodeList.forEach {
                    add(it)
                }
            }
        )
    }

    /**
     * Syncs the stored click data in batches, stopping at the first failure.
     */
    fun syncUniversalLinkClicksSynchronously(context: Context) {
        try {
            sdkInstance.logger.log { "$tag syncUniversalLinkClicksSynchronously(): syncing pending click data " }
            val repository = sdkInstance.repository(context)
            val appMeta = GlobalCache.getAppMeta(context)
            // Clicks are fetched at most 100 at a time, and after each batch is handled the
            // repository is asked again, so the loop ends only when it returns an empty batch.
            var batch =
                repository.getUniversalLinkClick(100)
            while (batch.isNotEmpty()) {
                for (click in batch) {
                    sdkInstance.logger.log { "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} syncing" }
                    val response = repository.syncUniversalLinkClick(click, appMeta)
                    if (response is ResponseSuccess) {
                        sdkInstance.logger.log { "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} synced" }
                        // Only a success removes the click; any failure leaves it stored for a
                        // later sync.
                        repository.deleteUniversalLinkClick(click.id)
                    } else if (response is ResponseFailure) {
                        onSyncFailure(context, click, response.errorCode)
                        sdkInstance.logger.log(2) { "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} syncing failed, " + " skipping remaining click data" }
                        // Returning on the first failure leaves the remaining clicks stored and
                        // untried until the scheduled retry or another sync runs.
                        return
                    }
                }
                batch = repository.getUniversalLinkClick(100)
            }
        } catch (e: Throwable) {
            // Any exception ends this sync pass and is only logged; clicks not yet deleted stay
            // stored.
            sdkInstance.logger.log(1, e) { "$tag syncUniversalLinkClicksSynchronously(): " }
        }
    }

    companion object {
        internal val instances = CachedInstanceProvider<UniversalLinkClickHandler>()
        internal fun getInstance(sdkInstance: SdkInstance): UniversalLinkClickHandler {
            // One handler is created per instance id and reused afterwards, so retryExecutor is
            // shared by every caller of that instance.
            return instances.getOrPut(sdkInstance.instanceMeta.instanceId) {
                createInstance(sdkInstance)
            }
        }

        internal fun removeInstance(instanceId: String) {
            // Dropping the cached handler means the next getInstance call for this id builds a new
            // one, with no retry executor.
            instances.removeInstance(instanceId)
        }

        private fun createInstance(sdkInstance: SdkInstance): UniversalLinkClickHandler {
            return UniversalLinkClickHandler(sdkInstance)
        }

        @VisibleForTesting
        internal fun clearInstances() {
            instances.clear()
        }
    }
}

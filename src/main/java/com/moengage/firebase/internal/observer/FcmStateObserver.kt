/*
 * Reacts to SDK tracking-state changes for one SDK instance by tearing down its FCM state when the
 * SDK is de-initialised. onStateChange acts only on SDK_DE_INITIALISED and either calls
 * deInitialise directly or hands it to the instance's task handler. deInitialise removes this
 * instance's FcmInstanceProvider entry and, when the state data asks for a global teardown, also
 * cancels the shared token registration retry. All other states are ignored, and both methods log
 * and swallow any Throwable.
 */
package com.moengage.firebase.internal.observer

import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.model.TaskData
import com.moengage.core.internal.notifier.model.TaskType
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.firebase.internal.FcmInstanceProvider
import com.moengage.firebase.internal.TokenRegistrationHandler

/**
 * Observer to handle different state events of the SDK
 *
 */
internal class FcmStateObserver(
    private val sdkInstance: SdkInstance
) : SdkTrackingStateObserver {

    private val logTag = "FCM_8.3.0_FcmStateObserver"

    override fun onStateChange(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "$logTag onStateChange(): data: $data" }
            when (data.state) {
                SdkTrackingState.SDK_DE_INITIALISED -> {
                    // Fixed to SUBMIT_RUNNABLE, so when async handling is requested the when below
                    // always takes the submitRunnable branch.
                    val taskType = TaskType.SUBMIT_RUNNABLE
                    val taskData = TaskData.EmptyTaskData()
                    // run on the caller's thread when async handling isn't requested
                    if (!data.shouldHandleAsync) {
                        deInitialise(data)
                        return
                    }
                    when (taskType) {
                        TaskType.SUBMIT_JOB -> {
                            val jobData = taskData as TaskData.JobTaskData
                            val job = Job(jobData.jobTag, jobData.isSingleInstanceJob) { deInitialise(data) }
                            sdkInstance.taskHandler.submit(job)
                            return
                        }
                        TaskType.SUBMIT_RUNNABLE -> {
                            sdkInstance.taskHandler.submitRunnable { deInitialise(data) }
                            return
                        }
                        TaskType.EXECUTE_JOB -> {
                            val jobData = taskData as TaskData.JobTaskData
                            val job = Job(jobData.jobTag, jobData.isSingleInstanceJob) { deInitialise(data) }
                            sdkInstance.taskHandler.execute(job)
                            return
                        }
                        TaskType.EXECUTE_RUNNABLE -> {
                            sdkInstance.taskHandler.executeRunnable { deInitialise(data) }
                            return
                        }
                    }
                }
                else -> {}
            }
        } catch (t: Throwable) {
            // Failures are logged at level 1 and swallowed, so the exception never propagates to
            // the caller.
            sdkInstance.logger.log(1, t) { "$logTag onStateChange(): " }
        }
    }

    /**
     * This function is invoked when SDK is de-initialised
     *
     * @param data state change data
     */
    fun deInitialise(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "$logTag deInitialise(): " }
            // An absent or null flag is treated as false, so by default only this instance's entry
            // is removed.
            val shouldDeInitialiseGlobalInstance =
                data.data.getBoolean("shouldDeInitialiseGlobalInstance") ?: false
            if (shouldDeInitialiseGlobalInstance) {
                // The call takes no instance id, so it runs only when the whole SDK is being torn
                // down rather than a single instance.
                TokenRegistrationHandler.cancelTokenRegistrationRetry()
            }

            // This runs whatever the flag says, dropping the entry keyed by this instance's id.
            FcmInstanceProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag deInitialise(): " }
        }
    }
}

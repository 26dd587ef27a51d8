/*
 * Listens for SDK tracking-state changes and, when the SDK is de-initialised, removes this
 * instance's debugger from DebuggerInstanceProvider. onStateChange uses a flag on the event to
 * choose whether deInitialise runs inline or later on the task handler. All other states are
 * ignored. Both methods catch every Throwable and only log it, so no failure reaches the caller
 * that reports the state change.
 */
package com.moengage.sdk.debugger.internal.observers

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.sdk.debugger.internal.DebuggerInstanceProvider

class DebuggerStateObserver(private val sdkInstance: SdkInstance) : SdkTrackingStateObserver {
    private val tag = "SDKDebugger_2.3.0DebuggerStateObserver"

    override fun onStateChange(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "$tag onStateChange() : " }

            when (data.state) {
                SdkTrackingState.SDK_DE_INITIALISED -> {
                    // Runs on the task handler only when the state change asks for async handling
                    if (data.shouldHandleAsync) {
                        // Work submitted here runs later, so the debugger may still be registered
                        // after onStateChange returns.
                        sdkInstance.taskHandler.submitRunnable { deInitialise() }
                    } else {
                        deInitialise()
                    }
                }
                else -> {
                    // Only the de-initialised state is handled here
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onStateChange() : " }
        }
    }

    private fun deInitialise() {
        try {
            sdkInstance.logger.log { "$tag deInitialise(): " }
            // Removal is keyed by this instance's id, so other SDK instances keep their debuggers.
            DebuggerInstanceProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag deInitialise() : " }
        }
    }
}

/*
 * Reacts to app, SDK tracking and user state notifications for one SDK instance by syncing
 * universal-link clicks and clearing or releasing campaign data. Each onStateChange override logs
 * the event and then picks work by state. Foreground syncs click data and background hands off to
 * the click handler. Tracking being disabled or opted out, and the user being unregistered, clear
 * repository data, while de-initialisation removes the handler and repository registered for the
 * instance id. Every branch runs inline when shouldHandleAsync is false, and otherwise submits the
 * same call to the instance's task handler.
 */
package com.moengage.campaigns.core.internal.observers

import android.content.Context
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository.Companion.repository
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.userstate.UserState
import com.moengage.core.internal.notifier.userstate.UserStateData
import com.moengage.core.internal.notifier.userstate.UserStateObserver

/**
 * Implements all three observer interfaces, so one object can be registered for app, tracking and
 * user state streams and share the same context and SDK instance.
 */
internal class CampaignsStateObserver(private val context: Context, private val sdkInstance: SdkInstance) :
    AppStateObserver,
    SdkTrackingStateObserver,
    UserStateObserver {

    /**
     * Prefix for every log message built below, so all entries from this observer can be told
     * apart.
     */
    private val tag = "CAMPAIGNS_CORE_1.5.0_CampaignsStateObserver"

    override fun onStateChange(data: AppStateData) {
        sdkInstance.logger.log {
            appStateChangeLogMessage(data)
        }
        // States other than foreground and background fall to the empty else branch and are
        // ignored.
        when (data.state) {
            AppState.APP_FOREGROUND -> {
                // When shouldHandleAsync is false the sync runs on the notifying thread; otherwise
                // the identical call is queued on the task handler.
                if (!data.shouldHandleAsync) {
                    // The application context is passed instead of the constructor context, so the
                    // handler is never given a shorter-lived context.
                    UniversalLinkClickHandler.getInstance(sdkInstance)
                        .syncUniversalLinkClickData(context.applicationContext)
                } else {
                    sdkInstance.taskHandler.submitRunnable {
                        UniversalLinkClickHandler.getInstance(sdkInstance)
                            .syncUniversalLinkClickData(context.applicationContext)
                    }
                }
            }
            AppState.APP_BACKGROUND -> {
                if (!data.shouldHandleAsync) {
                    UniversalLinkClickHandler.getInstance(sdkInstance)
                        .onAppBackground(context.applicationContext)
                } else {
                    sdkInstance.taskHandler.submitRunnable {
                        UniversalLinkClickHandler.getInstance(sdkInstance)
                            .onAppBackground(context.applicationContext)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log {
            sdkStateChangeLogMessage()
        }
        when (data.state) {
            // Both states lead to the same clearData call; any other tracking state leaves stored
            // data untouched.
            SdkTrackingState.SDK_DISABLED, SdkTrackingState.DATA_TRACKING_OPTED_OUT -> {
                if (!data.shouldHandleAsync) {
                    sdkInstance.repository(context).clearData()
                } else {
                    sdkInstance.taskHandler.submitRunnable {
                        sdkInstance.repository(context).clearData()
                    }
                }
            }
            // De-initialisation does not clear data; it only drops the registered handler and
            // repository.
            SdkTrackingState.SDK_DE_INITIALISED -> {
                if (!data.shouldHandleAsync) {
                    deInitialise()
                } else {
                    sdkInstance.taskHandler.submitRunnable {
                        deInitialise()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Any Throwable from logging or removal is caught and logged at level 1, so a failure here
     * never propagates to whoever delivered the state change.
     */
    private fun deInitialise() {
        try {
            sdkInstance.logger.log {
                deInitLogMessage()
            }
            UniversalLinkClickHandler.removeInstance(sdkInstance.instanceMeta.instanceId)
            CampaignsCoreRepository.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                deInitErrorLogMessage()
            }
        }
    }


    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            userStateChangeLogMessage(data)
        }
        when (data.state) {
            // Only unregistration triggers cleanup; other user states just produce the log entry
            // above.
            UserState.USER_UN_REGISTERED -> {
                if (!data.shouldHandleAsync) {
                    sdkInstance.repository(context).clearData()
                } else {
                    sdkInstance.taskHandler.submitRunnable {
                        sdkInstance.repository(context).clearData()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike the app and user variants, this message does not include the state data.
     */
    private fun sdkStateChangeLogMessage() = "$tag onStateChange() : "

    private fun deInitLogMessage() = "$tag deInitialiseModule(): "

    private fun deInitErrorLogMessage() = "$tag deInitialiseModule() : "

    private fun appStateChangeLogMessage(data: AppStateData) = "$tag onStateChange() : $data"

    private fun userStateChangeLogMessage(data: UserStateData) = "$tag onStateChange() : $data"
}

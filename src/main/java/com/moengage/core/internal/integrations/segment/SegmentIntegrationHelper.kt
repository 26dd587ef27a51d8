/*
 * Routes calls from a Segment integration into the MoEngage SDK, each one aimed at a single
 * SdkInstance. Every public method follows the same path. It prints a message describing its
 * arguments, then resolves the instance from the given workspace id, or from the Segment partner's
 * instance when the id is null. If no instance is found, it logs a line and returns without any
 * exception. Otherwise it hands the call to an analytics, core or tracking helper and catches any
 * Throwable, logging it through that instance's own logger. The only state is the stored Context
 * and one SegmentTrackingHandler shared by the tracking calls.
 */
package com.moengage.core.internal.integrations.segment

import android.app.Application
import android.content.Context
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.integrations.initializeForPartner
import com.moengage.core.internal.integrations.trackAnonymousId
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.IntegrationPartner
import org.json.JSONObject

/**
 * The context given here is the one every delegated call receives; initialize is the exception and
 * uses the Application passed to it for partner setup.
 */
internal class SegmentIntegrationHelper(private val context: Context) {

    /**
     * Prefix on every message this class prints or logs.
     */
    private val logTag = "Core_SegmentIntegrationHelper"

    /**
     * Created once per helper and reused by trackEvent, trackUserAttribute and
     * trackUserAttributes.
     */
    private val trackingHandler = SegmentTrackingHandler()

    /**
     * Generic form of the lookup-then-guard pattern that the public methods repeat inline: the
     * action runs only with a resolved instance, and a failed lookup or a thrown Throwable ends
     * the call with a log line instead of an exception.
     */
    internal fun execute(workspaceId: String?, action: (SdkInstance) -> Unit) {
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }

        // Throwable is caught rather than only Exception, so errors thrown by the action are
        // logged here too and never propagate to the caller.
        try {
            action(sdkInstance)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * The message builders below are only called from inside Logger.print lambdas, so each string,
     * including a JSONObject or map rendered through toString, is built only when Logger invokes
     * that lambda.
     */
    private fun identifyUserMessage(identity: String, workspaceId: String?): String {
        return "$logTag identifyUser() : Identity: $identity, workspaceId: $workspaceId"
    }

    private fun initializeMessage(meta: IntegrationMeta): String {
        return "$logTag initialize() : Workspace Id: $meta"
    }

    private fun logoutMessage(workspaceId: String?): String {
        return "$logTag logout() : WorkspaceId: $workspaceId"
    }

    // Without a workspace id, the instance registered for the Segment partner is used.
    private fun findSdkInstance(workspaceId: String?): SdkInstance? {
        return if (workspaceId != null) {
            SdkInstanceManager.getSdkInstance(workspaceId)
        } else {
            SdkInstanceManager.getInstanceForIntegrationPartner(IntegrationPartner.SEGMENT)
        }
    }

    private fun setAliasMessage(alias: String, workspaceId: String?): String {
        return "$logTag setAlias() : Alias : $alias, WorkspaceId: $workspaceId"
    }

    private fun setUniqueIdMessage(uniqueId: Any, workspaceId: String?): String {
        return "$logTag setUniqueId() : UniqueId: $uniqueId, workspaceId: $workspaceId"
    }

    private fun trackAnonymousIdMessage(anonymousId: String, workspaceId: String?): String {
        return "$logTag trackAnonymousId() : AnonymousId: $anonymousId, workspaceId: $workspaceId"
    }

    private fun trackEventMessage(eventName: String, properties: JSONObject, workspaceId: String?): String {
        return "$logTag trackEvent() : EventName: $eventName, properties: $properties, workspaceId: " +
                "$workspaceId"
    }

    private fun trackUserAttributeMessage(name: String, value: Any, workspaceId: String?): String {
        return "$logTag trackUserAttribute() : Name: $name, value: $value, workspaceId: $workspaceId"
    }

    private fun trackUserAttributesMessage(
        userAttributes: Map<String, Any>,
        workspaceId: String?
    ): String {
        return "$logTag trackUserAttributes() : user attributes $userAttributes, workspaceId: " +
                "$workspaceId"
    }

    /**
     * Each delegated call receives the resolved instance id rather than the workspace id, so a
     * null workspace id still reaches an instance; for example identifyUser("u1", null) targets
     * whatever getInstanceForIntegrationPartner(SEGMENT) returns.
     */
    fun identifyUser(identity: String, workspaceId: String?) {
        Logger.print {
            identifyUserMessage(identity, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            // Returning here drops the identity without queuing it; the caller gets no signal
            // beyond the printed line.
            return
        }
        try {
            MoEAnalyticsHelper.identifyUser(context, identity, sdkInstance.instanceMeta.instanceId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * Internal helper API for updating the segment integration details.
     */
    fun initialize(application: Application, workspaceId: String?, integrationMeta: IntegrationMeta) {
        // The whole IntegrationMeta is printed through its toString under the label Workspace Id;
        // the workspace id argument itself only drives the lookup.
        Logger.print {
            initializeMessage(integrationMeta)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // Partner initialisation runs first, and if it throws, control jumps to the catch
            // before addIntegrationMeta, so the meta is not recorded for that instance.
            initializeForPartner(application, sdkInstance)
            MoEIntegrationHelper.addIntegrationMeta(integrationMeta, sdkInstance.instanceMeta.instanceId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * The logout API is used to log out the current user.
     */
    fun logout(workspaceId: String?) {
        Logger.print {
            logoutMessage(workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // Logout is keyed by instance id, so with a null workspace id it logs out the user of
            // the Segment partner's instance.
            MoECoreHelper.logoutUser(context, sdkInstance.instanceMeta.instanceId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This API used to set an alias for a particular user.
     */
    fun setAlias(alias: String, workspaceId: String?) {
        Logger.print {
            setAliasMessage(alias, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // Nothing is checked here, so an empty alias is passed through to the analytics helper
            // as given.
            MoEAnalyticsHelper.setAlias(context, alias, sdkInstance.instanceMeta.instanceId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This is the API to set a unique Id for the user.
     */
    fun setUniqueId(uniqueId: Any, workspaceId: String?) {
        Logger.print {
            setUniqueIdMessage(uniqueId, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // uniqueId is typed Any and forwarded unchanged; any check on its type is left to
            // MoEAnalyticsHelper.setUniqueId.
            MoEAnalyticsHelper.setUniqueId(context, uniqueId, sdkInstance.instanceMeta.instanceId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This is the API to set anonymousId into SDK
     */
    fun trackAnonymousId(anonymousId: String, workspaceId: String?) {
        Logger.print {
            trackAnonymousIdMessage(anonymousId, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // This resolves to the imported top-level trackAnonymousId, whose parameter list
            // starts with a Context, not to this method; unlike the id-based calls above, it
            // receives the whole SdkInstance.
            trackAnonymousId(context, sdkInstance, anonymousId)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This is the API to track an event
     */
    fun trackEvent(eventName: String,
                   properties: JSONObject,
                   workspaceId: String?) {
        Logger.print {
            trackEventMessage(eventName, properties, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // Events go through the shared trackingHandler with the full SdkInstance, while
            // identify, alias and unique id pass only the instance id.
            trackingHandler.trackEvent(context, eventName, properties, sdkInstance)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This is the API to track a user attribute
     */
    fun trackUserAttribute(name: String, value: Any, workspaceId: String?) {
        Logger.print {
            trackUserAttributeMessage(name, value, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // A single attribute is wrapped in a one-entry map so both attribute methods share one
            // handler call; for example name "plan" with value "gold" becomes mapOf("plan" to
            // "gold").
            trackingHandler.trackUserAttribute(context, sdkInstance, mapOf(name to value))
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }

    /**
     * This is the API to track a group of user attributes
     */
    fun trackUserAttributes(userAttributes: Map<String, Any>, workspaceId: String?) {
        Logger.print {
            trackUserAttributesMessage(userAttributes, workspaceId)
        }
        val sdkInstance = findSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print {
                "$logTag execute() : SdkInstance not found for $workspaceId"
            }
            return
        }
        try {
            // The map is handed over as is, so an empty map still reaches the handler; duplicate
            // names cannot arrive because a Map holds each key once.
            trackingHandler.trackUserAttribute(context, sdkInstance, userAttributes)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) { logTag + " execute() : " }
        }
    }
}

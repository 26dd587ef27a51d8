/*
 * Connects an SDK instance to a third-party integration partner. initializeForPartner registers
 * application callbacks and, when a partner integration exists, starts a config sync using the
 * remote sync interval. trackAnonymousId records the partner's anonymous id both in core storage
 * and as a user attribute.
 */
package com.moengage.core.internal.integrations

import android.app.Application
import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.coreRepository
import com.moengage.core.internal.utils.hasPartnerIntegration
import com.moengage.core.model.IntegrationPartner

internal fun initializeForPartner(
    application: Application,
    sdkInstance: SdkInstance
) {
    // Any failure is only printed through the static Logger, so callers never see an exception.
    try {
        CoreInstanceProvider.getControllerForInstance(sdkInstance)
            .registerApplicationCallbacks(application)
        if (sdkInstance.hasPartnerIntegration) {
            CoreInstanceProvider.getControllerForInstance(sdkInstance).syncConfig(
                application.applicationContext,
                sdkInstance.remoteConfig.syncInterval
            )
        }
    } catch (e: Throwable) {
        Logger.print(LogLevel.ERROR, e) { "Core_PartnerUtils initialize() : " }
    }
}

@Throws(UnsupportedOperationException::class)
internal fun trackAnonymousId(
    context: Context,
    sdkInstance: SdkInstance,
    anonymousId: String?
) {
    val partner = sdkInstance.initConfig.integrationPartner
    // Nothing is stored without a configured partner, or when the id is null, empty or
    // whitespace-only.
    if (partner == null || anonymousId.isNullOrBlank()) return

    // The id is stored under its partner before the user attribute is set, so it is kept even if
    // setting the attribute throws.
    sdkInstance.coreRepository(context).storePartnerIntegrationUniqueId(partner, anonymousId)

    // This when is an exhaustive expression over the enum, so adding a partner value requires
    // adding a key here.
    val userAttributeKey = when (partner) {
        IntegrationPartner.SEGMENT -> "USER_ATTRIBUTE_SEGMENT_ID"
        IntegrationPartner.M_PARTICLE -> "USER_ATTRIBUTE_MPARTICLE_ID"
    }

    MoEAnalyticsHelper.setUserAttribute(
        context,
        userAttributeKey,
        anonymousId,
        sdkInstance.instanceMeta.instanceId
    )
}

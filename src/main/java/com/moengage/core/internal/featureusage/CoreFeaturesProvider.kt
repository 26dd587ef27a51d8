/*
 * Records which source supplied the SDK's initialisation config as a feature usage entry, keyed
 * initialisationConfigSource and holding the source's name in lowercase. It is recorded through
 * the instance's FeaturesUsageTracker, and any failure is only logged.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

internal class CoreFeaturesProvider(val context: Context, val sdkInstance: SdkInstance) {

    private val tag = "Core_CoreFeaturesProvider"

    fun trackInitialisationConfigUsage() {
        try {
            sdkInstance.logger.log {
                "$tag trackInitialisationConfigUsage(): "
            }
            FeaturesUsageTracker.getInstance(context, sdkInstance).addUsageInfo(
                mapOf("initialisationConfigSource" to sdkInstance.initConfig.source.name.lowercase())
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag trackInitialisationConfigUsage(): "
            }
        }
    }
}

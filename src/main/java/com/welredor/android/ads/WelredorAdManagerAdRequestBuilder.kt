/*
 * Gives callers a builder with the same setters as AdManagerAdRequest.Builder. Each setter passes
 * its argument to one wrapped builder and returns this wrapper so calls can be chained. The SDK's
 * segments, timestamp and ids are read and added only when build is called.
 */
package com.welredor.android.ads

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import com.welredor.android.WelredorSdk

/**
 * Wraps AdManagerAdRequest.Builder and forwards each setter unchanged. Welredor targeting is
 * added only in build(), so a request built here always carries it.
 */
@Keep
class WelredorAdManagerAdRequestBuilder(private val welredor: WelredorSdk) {
    /**
     * This one builder collects everything set through the wrapper until build() adds the
     * targeting and builds it.
     */
    private val builder = AdManagerAdRequest.Builder()

    fun addCustomTargeting(key: String, value: String) = apply { builder.addCustomTargeting(key, value) }

    fun addCustomTargeting(key: String, values: List<String>) = apply { builder.addCustomTargeting(key, values) }

    fun addCategoryExclusion(categoryExclusion: String) = apply { builder.addCategoryExclusion(categoryExclusion) }

    /**
     * The deprecated Google method is still forwarded. The warning is suppressed here, and callers
     * see this wrapper's own deprecation.
     */
    @Deprecated("Deprecated in google play services ads library")
    @Suppress("DEPRECATION")
    fun addCustomEventExtrasBundle(
        adapterClass: Class<out CustomEvent>,
        customEventExtras: Bundle
    ) = apply { builder.addCustomEventExtrasBundle(adapterClass, customEventExtras) }

    fun addKeyword(keyword: String) = apply { builder.addKeyword(keyword) }

    fun addNetworkExtrasBundle(
        adapterClass: Class<out MediationExtrasReceiver>,
        networkExtras: Bundle
    ) = apply { builder.addNetworkExtrasBundle(adapterClass, networkExtras) }

    /**
     * Targeting values are read at build time rather than at construction, so the timestamp
     * reflects the moment of the build.
     */
    fun build() = builder.buildWithWelredorTargeting(welredor)

    fun setContentUrl(contentUrl: String) = apply { builder.setContentUrl(contentUrl) }

    /**
     * The timeout is in milliseconds and is passed through unchanged.
     */
    fun setHttpTimeoutMillis(httpTimeoutMills: Int) = apply { builder.setHttpTimeoutMillis(httpTimeoutMills) }

    fun setNeighboringContentUrls(neighboringContentUrls: List<String>) = apply { builder.setNeighboringContentUrls(neighboringContentUrls) }

    fun setPublisherProvidedId(publisherProviderId: String) = apply { builder.setPublisherProvidedId(publisherProviderId) }

    fun setRequestAgent(requestAgent: String) = apply { builder.setRequestAgent(requestAgent) }

}

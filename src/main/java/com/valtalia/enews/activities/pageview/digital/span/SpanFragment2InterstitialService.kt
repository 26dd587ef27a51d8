/*
 * Supplies the InterstitialService registered with ExternalLibServiceHandler, or null if none is,
 * on each invocation; the companion's single instance lets callers share one supplier.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService
import kotlin.jvm.functions.Function0

internal class SpanFragment2InterstitialService : Function0<InterstitialService?> {
    override fun invoke(): InterstitialService? {
        return ExternalLibServiceHandler.getLibServiceOfType(InterstitialService::class.java)
    }

    companion object {
        val instance = SpanFragment2InterstitialService()
    }
}

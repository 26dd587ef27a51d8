// Stand-in for the Welredor audience SDK's base (com.welredor.android.WelredorSdk): no server, so a
// user has no cohorts or activations; ids are the ones it was given or made on this device.
package com.welredor.android

import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.util.UUID

open class WelredorSdk(private val workspace: UUID) {
    private val userId: String = UUID.randomUUID().toString()
    private var viewId: String? = null
    private val sessionId: String = UUID.randomUUID().toString()
    private val logger = Logger()

    fun <T> trackApiCall(function: ApiFunction, block: () -> T): T = block()

    fun getCurrentActivations(): Map<String, List<String>> = emptyMap()

    fun logger(): Logger = logger

    fun recordGamTargeting(segments: List<String>) {
        logger.i { "GAM targeting: $segments" }
    }

    fun currentUserId(): String = userId

    fun workspaceId(): String = workspace.toString()

    fun viewId(): String? = viewId

    fun sessionId(): String? = sessionId

    protected fun newView() {
        viewId = UUID.randomUUID().toString()
    }
}

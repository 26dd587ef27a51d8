/*
 * Adds the SDK's targeting to a Google Ad Manager request builder. addWelredorTargeting gets the
 * current "dfp" activation list through a tracked call, then logs it, records it with the SDK, and
 * adds it as custom targeting along with a timestamp, the user id and the workspace id. The view
 * and session ids are added after that. buildWithWelredorTargeting runs the same steps and then
 * builds the request.
 */
@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.WelredorSdk
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/**
 * These are the custom-targeting keys set on each request. The view and session keys are set only
 * when those ids are non-null.
 */
private const val WELREDOR_SESSION_ID = "prmtvsid"
private const val WELREDOR_VIEW_ID = "prmtvvid"

private const val WELREDOR_USER_ID_KEY = "puid"
private const val WELREDOR_TIME_KEY = "ptime"
private const val WELREDOR_TARGETING_KEY = "welredor"
private const val ACTIVATIONS_KEY = "dfp"

private const val WELREDOR_WORKSPACE_ID = "prmtvwid"

/**
 * Runs the lookup inside trackApiCall under ADD_REACTION_SEGMENTS and returns whatever the block
 * returns.
 */
internal fun getReactionSegments(welredor: WelredorSdk): List<String> {
    return welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
        // A missing "dfp" entry gives an empty list, so the "welredor" key is still sent, just
        // with no values.
        return@trackApiCall welredor.getCurrentActivations()[ACTIVATIONS_KEY] ?: emptyList()
    }
}

@SuppressLint("VisibleForTests")
@Keep
public fun AdManagerAdRequest.Builder.addWelredorTargeting(welredor: WelredorSdk): AdManagerAdRequest.Builder {
    val reactionSegments = getReactionSegments(welredor)
    welredor.logger().logAppendedSegments(reactionSegments)
    welredor.recordGamTargeting(reactionSegments)

    return this.addCustomTargeting(WELREDOR_TARGETING_KEY, reactionSegments)
        .addCustomTargeting(WELREDOR_TIME_KEY, CurrentTimeAdapter.currentTimeAsString())
        .addCustomTargeting(WELREDOR_USER_ID_KEY, welredor.currentUserId())
        .addCustomTargeting(WELREDOR_WORKSPACE_ID, welredor.workspaceId())
        .apply {
            // A null view id or session id is skipped, so its key is left out of the request.
            welredor.viewId()?.let {
                addCustomTargeting(WELREDOR_VIEW_ID, it)
            }
            welredor.sessionId()?.let {
                addCustomTargeting(WELREDOR_SESSION_ID, it)
            }
        }
}

@SuppressLint("VisibleForTests")
@Keep
public fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(welredor: WelredorSdk): AdManagerAdRequest {
    return addWelredorTargeting(welredor).build()
}

private fun Logger.logAppendedSegments(segments: List<String>) {
    // The message is built inside a lambda passed to the logger, so joining the segments happens
    // within that lambda.
    val messageFun = {
        val joinedSegments = segments.joinToString()
        "Welredor segments appended to Google Ad request: ${joinedSegments.ifEmpty { "Segment list is empty" }}"
    }
    i(message = messageFun)
}

/*
 * Adds a pseudo user ID entry to each payload. The ID is fetched through Alvator's Google
 * Analytics action and cached in the instance.
 */
package sg.com.selsadex.platform.android.alvator.payloadenhancer

import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey

internal class PseudoUserIdEnhancementStrategy(private val alvator: Alvator) : PayloadEnhancementStrategy {

    private var pseudoUserId: String? = null

    override suspend fun enhance(payload: Map<String, Any>): Map<String, Any> {
        // The lookup runs only while the cache is null. A non-string result is stored as an empty
        // string, so it is never retried.
        if (pseudoUserId == null) {
            pseudoUserId = alvator.handleAction(
                AlvatorAction.GetPseudoUserId,
                AnalyticsServiceType.GoogleAnalytics
            ) as? String ?: ""
        }

        // The entry replaces any existing pseudo user ID in the payload.
        return payload + mapOf(InternalPayloadKey.PseudoUserId.value to (pseudoUserId ?: ""))
    }
}

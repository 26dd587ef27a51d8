package sg.com.selsadex.platform.android.alvator.extensions.ads

import kotlinx.coroutines.runBlocking
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction

private const val TAG_ALVATOR_GET_USER_SEGMENTS = "AlvatorGetUserSegments"

/**
 * Retrieves user segments from the Neuron service for ad targeting.
 *
 * Blocks the calling thread until the segments are available. Only the string
 * entries of the returned set are kept.
 *
 * @return Set<String> of segment identifiers, never null (returns empty set if unavailable or on failure)
 */
public fun Alvator.getUserSegments(): Set<String> = runBlocking {
    try {
        // handleAction returns an untyped result: anything other than a Set gives an empty set,
        // and non-String entries are dropped.
        val segments = (handleAction(
            AlvatorAction.GetUserSegments,
            AnalyticsServiceType.Neuron
        ) as? Set<*>)?.filterIsInstance<String>()?.toSet() ?: emptySet()

        logger.withTag(TAG_ALVATOR_GET_USER_SEGMENTS)
            .debug("Retrieved user segments for ad targeting: $segments")

        segments
    } catch (e: Throwable) {
        logger.withTag(TAG_ALVATOR_GET_USER_SEGMENTS)
            .error(e, "Failed to get user segments for ad targeting")
        emptySet()
    }
}

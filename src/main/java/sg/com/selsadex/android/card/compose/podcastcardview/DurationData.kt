/*
 * Pairs a duration in seconds with a formatting strategy and formats it anew on each read.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy

data class DurationData(
    private val durationSeconds: Int,
    private val timeFormatterStrategy: TimeFormatterStrategy,
) {
    val formattedDuration: String get() = timeFormatterStrategy.getFormattedTime(durationSeconds)
}

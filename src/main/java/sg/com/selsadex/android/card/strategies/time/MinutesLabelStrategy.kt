/*
 * Formats a duration in seconds as whole minutes followed by the minutes label from string
 * resources.
 */
package sg.com.selsadex.android.card.strategies.time

import android.content.Context
import sg.com.selsadex.android.card.R

/**
 * Calculates minutes without padding.
 * @param context [Context]
 */
class MinutesLabelStrategy(private val context: Context) : TimeFormatterStrategy {
    override fun getFormattedTime(seconds: Int): String {
        // Integer division drops the leftover seconds, so 119 seconds shows as 1 minute.
        val minutes = seconds / 60
        return "%d ${context.getString(R.string.podcast_duration_minutes)}".format(
            minutes
        )
    }
}

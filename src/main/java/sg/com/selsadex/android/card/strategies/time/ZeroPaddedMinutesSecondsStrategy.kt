/*
 * Formats seconds as minutes:seconds with each part padded to at least two digits, so 65 gives
 * 01:05 and 6000 gives 100:00.
 */
package sg.com.selsadex.android.card.strategies.time

/**
 * Calculates minutes and seconds with padding zero.
 */
class ZeroPaddedMinutesSecondsStrategy() : TimeFormatterStrategy {
    override fun getFormattedTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "%02d:%02d".format(
            minutes,
            remainingSeconds
        )
    }
}

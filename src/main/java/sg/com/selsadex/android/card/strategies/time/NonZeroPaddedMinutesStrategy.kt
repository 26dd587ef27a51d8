/*
 * Formats seconds as minutes and two-digit seconds, with minutes left unpadded, so 125 becomes
 * 2:05 and 65 becomes 1:05.
 */
package sg.com.selsadex.android.card.strategies.time

/**
 * Calculates minutes without padding.
 */
class NonZeroPaddedMinutesStrategy() : TimeFormatterStrategy {
    override fun getFormattedTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "%d:%02d".format(
            minutes,
            remainingSeconds
        )
    }
}

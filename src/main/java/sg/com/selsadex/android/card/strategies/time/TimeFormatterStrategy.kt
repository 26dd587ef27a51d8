package sg.com.selsadex.android.card.strategies.time

/**
 * Interface for time formatting strategies.
 */
interface TimeFormatterStrategy {
    /**
     * Input is whole seconds; each implementation decides how minutes and seconds are shown.
     */
    fun getFormattedTime(seconds: Int): String
}

/*
 * Converts between an integer seek-bar position and a speech rate ranging from 0.5 to 2.0 in steps
 * of 0.25, in both directions.
 */
package sg.com.selsadex.app.utils

object TextToSpeechUtils {

    const val TEXT_TO_SPEECH_RATE_DEFAULT_VALUE = 1.0f
    const val TEXT_TO_SPEECH_RATE_MIN_VALUE = 0.5f
    const val TEXT_TO_SPEECH_RATE_MAX_VALUE = 2.0f
    const val TEXT_TO_SPEECH_RATE_STEP = 0.25f

    /**
     * (2.0 - 0.5) / 0.25 = 6, so the seek bar has seven positions, 0 to 6.
     */
    val seekBarMax: Int get() = 6

    fun seekBarProgressToTextToSpeechRate(seekBarProgress: Int): Float {
        // This applies no clamping: progress 6 gives 2.0, but progress 8 would give 2.5.
        return TEXT_TO_SPEECH_RATE_MIN_VALUE + (TEXT_TO_SPEECH_RATE_STEP * seekBarProgress)
    }

    fun textToSpeechRateToSeekBarProgress(textToSpeechRate: Float): Int {
        val rate = when {
            textToSpeechRate < TEXT_TO_SPEECH_RATE_MIN_VALUE -> TEXT_TO_SPEECH_RATE_MIN_VALUE
            textToSpeechRate > TEXT_TO_SPEECH_RATE_MAX_VALUE -> TEXT_TO_SPEECH_RATE_MAX_VALUE
            else -> textToSpeechRate
        }

        // The rate is clamped first, then toInt() truncates. For example, 1.0 maps to 2, 1.1 gives
        // 2.4 and truncates to 2, and 3.0 is clamped to 2.0 and maps to 6.
        return ((rate - TEXT_TO_SPEECH_RATE_MIN_VALUE) / TEXT_TO_SPEECH_RATE_STEP).toInt()
    }
}

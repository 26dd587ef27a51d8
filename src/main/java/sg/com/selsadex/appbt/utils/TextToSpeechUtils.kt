/*
 * Converts between a speech rate from 0.5 to 2.0 and an integer seek bar position counted in 0.25
 * steps above the minimum.
 */
package sg.com.selsadex.appbt.utils

object TextToSpeechUtils {

  const val TEXT_TO_SPEECH_RATE_DEFAULT_VALUE = 1.0f
  const val TEXT_TO_SPEECH_RATE_MIN_VALUE = 0.5f
  const val TEXT_TO_SPEECH_RATE_MAX_VALUE = 2.0f
  const val TEXT_TO_SPEECH_RATE_STEP = 0.25f
  /**
   * (2.0 - 0.5) / 0.25 = 6, so progress runs 0..6.
   */
  fun getSeekBarMax(): Int =
    ((TEXT_TO_SPEECH_RATE_MAX_VALUE - TEXT_TO_SPEECH_RATE_MIN_VALUE)
      / TEXT_TO_SPEECH_RATE_STEP).toInt()

  /**
   * Not clamped; progress 2 gives 0.5 + 0.5 = 1.0.
   */
  fun seekBarProgressToTextToSpeechRate(progress: Int) = TEXT_TO_SPEECH_RATE_MIN_VALUE +
      (progress * TEXT_TO_SPEECH_RATE_STEP)

  fun textToSpeechRateToSeekBarProgress(rate: Float): Int {
    var validRate = rate

    if (validRate < TEXT_TO_SPEECH_RATE_MIN_VALUE)
      validRate = TEXT_TO_SPEECH_RATE_MIN_VALUE
    else if (validRate > TEXT_TO_SPEECH_RATE_MAX_VALUE)
      validRate = TEXT_TO_SPEECH_RATE_MAX_VALUE


    // Clamped first, then truncated: rate 1.1 gives 2.4, then 2.
    return ((validRate - TEXT_TO_SPEECH_RATE_MIN_VALUE) / TEXT_TO_SPEECH_RATE_STEP).toInt()
  }
}

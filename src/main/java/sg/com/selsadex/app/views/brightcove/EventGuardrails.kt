package sg.com.selsadex.app.views.brightcove

import com.brightcove.player.event.Event
import kotlin.time.Duration

/**
 * Applies guardrails to player events before forwarding them:
 * `didPause` is forwarded only while the play time lies strictly between the start
 * and the end of a video of positive length.
 * `completed` is forwarded only for a video of positive length whose play time
 * does not exceed that length.
 * Every other event is forwarded unchanged.
 *
 * @param totalVideoLength [Duration] Total length of the current video.
 * @param currentPlayTime [Duration] Recorded play time position for the current video.
 * @param eventListener Forwarded callback to execute valid events.
 */
fun Event.applyGuardrails(
    totalVideoLength: Duration,
    currentPlayTime: Duration,
    eventListener: (Event) -> Unit
) {
    when (type) {
        "didPause" -> {
            val hasValidLength = totalVideoLength > Duration.ZERO
            // A pause at position zero is dropped, so pausing before playback has moved never
            // reaches the listener.
            val hasMovedForward = currentPlayTime > Duration.ZERO
            // Strictly less: a pause at the end, e.g. 60s of a 60s video, is dropped.
            val isNotCompleted = currentPlayTime < totalVideoLength

            if (hasValidLength && hasMovedForward && isNotCompleted) {
                eventListener.invoke(this)
            }
        }

        "completed" -> {
            val hasValidLength = totalVideoLength > Duration.ZERO
            // Inclusive, so completion at exactly the length (60s of 60s) passes; a zero length
            // blocks it regardless.
            val doesNotExceedDuration = currentPlayTime <= totalVideoLength
            if (hasValidLength && doesNotExceedDuration) {
                eventListener.invoke(this)
            }
        }

        else -> {
            eventListener(this)
        }
    }
}

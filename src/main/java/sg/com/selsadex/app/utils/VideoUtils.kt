/*
 * Formats a video length given in milliseconds as m:ss, or h:mm:ss when it reaches an hour. It
 * also mutes or unmutes a Brightcove player view by emitting a "setVolume" event whose volume
 * comes from VideoAudioSettingOption.
 */
package sg.com.selsadex.app.utils

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import java.util.HashMap
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

object VideoUtils {
    fun getVideoDurationInFormat(videoLength: Long): String {
        // A negative length returns an empty string.
        if (videoLength >= 0) {
            val duration = videoLength.milliseconds
            val videoHours = duration.inWholeHours
            // For example, 3,725,000 ms is 1 h 2 min 5 s and gives "1:02:05", while 65,000 ms
            // gives "1:05". Hours are not wrapped, so 25 hours prints as 25.
            val minutes = (duration.inWholeMinutes % 60).toInt()
            val seconds = (duration.inWholeSeconds % 60).toInt()

            return if (videoHours > 0) {
                // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
                String.format(Locale.ENGLISH, "%d:%02d:%02d", videoHours, minutes, seconds)
            } else {
                String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
            }
        }
        return ""
    }
    fun muteVideo(brightcoveVideoView: BrightcoveExoPlayerVideoView) {
        val properties = HashMap<String, Any>()
        properties["volume"] = VideoAudioSettingOption.MUTE_VOLUME.toValue()
        // If the view has no event emitter, the safe call skips the emit and nothing happens.
        brightcoveVideoView.eventEmitter?.emit("setVolume", properties)
    }

    fun unmuteVideo(brightcoveVideoView: BrightcoveExoPlayerVideoView) {
        val properties = HashMap<String, Any>()
        properties["volume"] = VideoAudioSettingOption.UNMUTE_VOLUME.toValue()
        brightcoveVideoView.eventEmitter?.emit("setVolume", properties)
    }
}

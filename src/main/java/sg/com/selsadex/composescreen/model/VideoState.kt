/*
 * Video playback flags; by default video starts muted and autoplays.
 */
package sg.com.selsadex.composescreen.model

data class VideoState(
    val isMute: Boolean = true,
    val isAutoplay: Boolean = true
)

/*
 * Holds the media mute flag in memory only, so it starts muted again on every process start.
 */
package sg.com.selsadex.app.utils

object AppSessionSettings {
    var isMediaPlayerMuted = true
}

/*
 * Video states carried by the video event bus; PLAYING is the only one.
 */
package sg.com.selsadex.appbt.casting

enum class VideoPlayerStatus{
    PLAYING
}

/*
 * Podcast states carried by the podcast event bus; PLAYING is the only one.
 */
package sg.com.selsadex.appbt.casting

enum class PodcastPlayerStatus{
    PLAYING
}

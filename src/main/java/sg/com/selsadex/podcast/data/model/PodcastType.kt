/*
 * Maps podcast categories to stored strings and back; toType returns DEFAULT for any string that
 * matches no other entry's value.
 */
package sg.com.selsadex.podcast.data.model

enum class PodcastType(private val value: String) {
    DEFAULT(""),
    QUEUED("queued"),
    DOWNLOADED("downloaded"),
    RECENT_PLAY("recent_play"),
    TTS("tts");

    fun toValue() = value

    companion object {
        fun toType(value: String) = when(value) {
            QUEUED.value -> QUEUED
            DOWNLOADED.value -> DOWNLOADED
            RECENT_PLAY.value -> RECENT_PLAY
            TTS.value -> TTS
            else -> DEFAULT
        }
    }
}

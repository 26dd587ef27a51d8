package sg.com.selsadex.app.views.bnavigation.play.podcast.player

/**
 * One article of the text-to-speech playlist; [isSelected] marks the one playing.
 */
data class TextToSpeechPlaylistItem(
    val id: String,
    val title: String,
    var isSelected: Boolean = false,
)

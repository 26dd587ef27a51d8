/*
 * Models podcast playback as playing or paused for a podcast id; isPlaying is true only for a
 * Playing state holding that same id.
 */
package sg.com.selsadex.android.card.compose.podcastcardview.viewModel

sealed class PlayerState {
    abstract fun isPlaying(otherId: String): Boolean
    data class Playing(val podcastId: String) : PlayerState() {
        override fun isPlaying(otherId: String): Boolean = podcastId == otherId
    }

    data class Paused(val podcastId: String) : PlayerState() {
        override fun isPlaying(otherId: String): Boolean = false
    }
}

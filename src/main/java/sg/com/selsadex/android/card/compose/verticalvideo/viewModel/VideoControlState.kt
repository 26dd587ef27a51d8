package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

/**
 * Defines video control states
 */
enum class VideoControlState {
    PAUSE, PLAY
}

package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

/**
 * Defines possible vertical video view types
 */
enum class ViewType {
    POSTER_IMAGE, VIDEO, FALLBACK_IMAGE
}

/*
 * Two-state flag for showing or hiding an overlay.
 */
package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

enum class OverlayState {
    SHOW, HIDE
}

/*
 * Lists the three kinds of content the E-Paper home screen can show.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal sealed interface EPaperHomeContent {
    data object Cover : EPaperHomeContent
    data object Downloads : EPaperHomeContent
    data object TileView : EPaperHomeContent
}

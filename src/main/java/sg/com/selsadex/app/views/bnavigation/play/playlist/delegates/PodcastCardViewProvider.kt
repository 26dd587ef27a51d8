/*
 * Declares the card renderer contract plus the styling values the cards read. The defaults give a
 * two-line title, a square image filled by height, a play-next control at the bottom centre and
 * the default Material shapes.
 */
package sg.com.selsadex.app.views.bnavigation.play.playlist.delegates

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData

/**
 * Interface assists in providing styling/ viewing differences
 */
interface PodcastCardViewProvider {
    /**
     * Each provide method returns a composable taking one item, so a caller can build the renderer
     * once and invoke it for every item.
     */
    fun provideDownloadedCardItemUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    fun provideQueuedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    fun provideRecentlyPlayedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    /**
     * These are getters with default bodies, so an implementation can override any single value
     * and keep the rest.
     */
    val titleMaxLines: Int get() = 2
    val imageAspectRatio: Float get() = 1f
    val imageContentScale: ContentScale get() = ContentScale.FillHeight
    val playNextAlignment: Alignment get() = Alignment.BottomCenter
    val playNextCornerShape: Shapes get() = Shapes()
}

package sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData

/**
 * Provides the composable card UI for each view type group.
 * Every poster image in a group follows the provider's aspect ratio and content scale.
 */
interface PodcastCardViewProvider {
    /**
     * Defaults give a 1:1 poster with FillHeight. Subclasses override these getters to reshape
     * every card they provide.
     */
    val imageAspectRatio: Float get() = 1.0f
    val imageContentScale: ContentScale get() = androidx.compose.ui.layout.ContentScale.FillHeight
    /**
     * The modifier is captured once and applied to every card the returned lambda draws.
     */
    fun provideQueuedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit

    fun provideDownloadedCardItemUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit

    fun provideRecentlyPlayedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit

}

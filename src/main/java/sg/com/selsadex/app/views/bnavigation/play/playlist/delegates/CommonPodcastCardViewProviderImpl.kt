/*
 * Supplies composable card renderers for the downloaded, queued and recently played podcast lists.
 * Each lambda hands the item data, this provider and the captured modifier to its card composable.
 */
package sg.com.selsadex.app.views.bnavigation.play.playlist.delegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData

open class CommonPodcastCardViewProviderImpl : PodcastCardViewProvider {
    /**
     * Passing this lets a subclass change card styling by overriding properties alone. The
     * modifier is fixed when the lambda is built, not chosen per item.
     */
    override fun provideDownloadedCardItemUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit =
        { itemData -> DefaultPodcastCardItem(itemData, this, modifier) }

    override fun provideQueuedCardUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit =
        { itemData -> QueuedPodcastCard(itemData, this, modifier) }

    override fun provideRecentlyPlayedCardUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit =
        { itemData -> RecentlyPlayedPodcastCard(itemData, this, modifier) }
}

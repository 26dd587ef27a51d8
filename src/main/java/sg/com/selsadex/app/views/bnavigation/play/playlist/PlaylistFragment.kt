package sg.com.selsadex.app.views.bnavigation.play.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.BasePlaylistFragment
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.Tabs
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates.CommonPodcastCardViewProviderImpl
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates.PodcastCardViewProvider

/**
 * Card composables come from the delegate, and each fragment instance gets its own provider.
 */
class PlaylistFragment : BasePlaylistFragment(), PodcastCardViewProvider by CommonPodcastCardViewProviderImpl() {

    companion object {
        fun startFragment(navController: NavController) {
            navController.navigate(resId = AppResources.id.navigation_playlist)
        }
    }

    /**
     * The order sets the pages: 0 is recently played, 1 is queued, 2 is downloaded. getString
     * needs an attached context, so this must not run before attach.
     */
    override fun getTabs(): List<String> {
        return mutableListOf(
            getString(AppResources.string.podcast_recent_play),
            getString(AppResources.string.queued_episode),
            getString(AppResources.string.downloaded_episode)
        )
    }

    override fun getTabUI(tabs: List<String>): @Composable (ColumnScope.(PagerState) -> Unit) {
        return {
            // Uses the titles passed in rather than calling getTabs again. The tabs then match the
            // list that onCurrentPage indexes into.
            Tabs(tabs = tabs, pagerState = it)
        }
    }

    override fun getDownloadedCardItemUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit {
        return provideDownloadedCardItemUI(modifier = modifier)
    }

    override fun getQueuedCardUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit {
        return provideQueuedCardUI(modifier = modifier)
    }

    override fun getRecentlyPlayedCardUI(modifier: Modifier): @Composable (PodcastCardItemData) -> Unit {
        return provideRecentlyPlayedCardUI(modifier = modifier)
    }
}

/*
 * Hosts the playlist screen: a top bar, a caller-supplied tab row and a three-page horizontal
 * pager with recently played, queued and downloaded episodes. PlaylistScreen creates one
 * PagerState and hands it to both the tab row and PagerView, so tabs and pages share one page
 * position. It also reports each page change to the caller. View-model flows are passed down as
 * composable lambdas, so each list's state is read inside the page that shows it. Remove, play and
 * back actions are routed straight to the view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.PlaylistViewModel
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.PodcastListView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.widgets.SimpleTopBar
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Maps each pager page index to one list composable, passing that page's state, the shared player
 * state, the matching remove callback and the caller's card renderer.
 */
@Composable
internal fun PagerView(
    queueState: @Composable () -> PodcastListView.PodcastListState,
    recentPlayState: @Composable () -> PodcastListView.PodcastListState,
    downloadState: @Composable () -> PodcastListView.PodcastListState,
    playerState: @Composable () -> PodcastPlayerState,
    onRemoveQueued: (podcastId: Int) -> Unit,
    onRemoveDownloaded: (podcastId: Int) -> Unit,
    onRemoveRecentPlay: (podcastId: Int) -> Unit,
    onPlay: (podcastId: Int, podcastType: PodcastType) -> Unit,
    pagerState: PagerState,
    playingNextIndex: @Composable () -> Int,
    onBackClick: () -> Unit,
    recentlyPlayedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    queuedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    downloadedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    modifier: Modifier = Modifier,
    sectionTitle: @Composable (title: String) -> Unit = {},
) {
    // Pages: 0 = recently played, 1 = queued, 2 = downloaded
    HorizontalPager(
        count = 3,
        modifier = modifier,
        state = pagerState,
        verticalAlignment = Alignment.Top
    ) {
        // State lambdas are invoked only inside the branch for the page being composed, so a
        // page's flow is collected only while the pager composes that page; every branch also
        // reads the player state.
        when (it) {
            0 -> RecentPlayList(
                state = recentPlayState(),
                playerState = playerState(),
                title = stringResource(id = R.string.podcast_page_title_recent_play),
                onRemove = onRemoveRecentPlay,
                onPlay = onPlay,
                onBackClick = onBackClick,
                sectionTitle = sectionTitle,
                content = recentlyPlayedCardItemUI,
            )

            // Only the queued page receives playingNextIndex, because that value refers to
            // positions in the queue.
            1 -> QueuedList(
                state = queueState(),
                playerState = playerState(),
                onRemove = onRemoveQueued,
                onPlay = onPlay,
                title = stringResource(id = R.string.podcast_page_title_queued_episode),
                playingNextIndex = playingNextIndex(),
                onBackClick = onBackClick,
                sectionTitle = sectionTitle,
                content = queuedCardItemUI,
            )

            // Index 2 is the last page because the pager count is 3; any other index falls through
            // the when and renders nothing.
            2 -> DownloadedList(
                state = downloadState(),
                playerState = playerState(),
                onRemove = onRemoveDownloaded,
                onPlay = onPlay,
                title = stringResource(id = R.string.podcast_page_title_downloaded_episode),
                onBackClick = onBackClick,
                sectionTitle = sectionTitle,
                content = downloadedCardItemUI,
            )
        }
    }
}

/**
 * Wires the view model into the pager; card, tab and section-title UI are injected by the caller,
 * so this screen controls layout and data flow but not item appearance.
 */
@Composable
fun PlaylistScreen(
    vm: PlaylistViewModel,
    currentPageListener: (Int) -> Unit,
    recentlyPlayedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    queuedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    downloadedCardItemUI: @Composable (PodcastCardItemData) -> Unit,
    tabUI: @Composable (ColumnScope.(pagerState: PagerState) -> Unit),
    modifier: Modifier = Modifier,
    sectionTitle: @Composable (title: String) -> Unit = {},
) {
    // The pager starts on page 0, the recently played list.
    val pagerState = rememberPagerState(initialPage = 0)
    // Reports every page change to the listener
    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page when collection starts and again whenever it
        // changes, so the listener first receives 0 and is not called repeatedly for the same
        // page.
        snapshotFlow { pagerState.currentPage }.collect {
            currentPageListener(it)
        }
    }

    // fillMaxSize is added to the caller's modifier, so the screen always fills its container.
    Surface(modifier = modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                SimpleTopBar(
                    title = stringResource(R.string.podcast_playlist),
                    onBackClick = vm.onBackClickListener
                )
            },
            backgroundColor = AppTheme.colors.common.myPlaylistPagerBackgroundColor
        ) {
            // Applying the Scaffold's content padding keeps the tabs and pager from being drawn
            // under the top bar.
            Column(modifier = Modifier.padding(it), verticalArrangement = Arrangement.Top) {
                // The tab row gets the same PagerState as the pager, so it can show the current
                // page and scroll the pager to change it.
                tabUI(pagerState)
                // Each state is wrapped in a lambda rather than collected here, so collectAsState
                // runs in the page's composition and a change in one list's flow does not
                // recompose this Column.
                PagerView(
                    queueState = { vm.queuedStateFlow.collectAsState().value },
                    recentPlayState = { vm.recentPlayStateFlow.collectAsState().value },
                    downloadState = { vm.downloadedStateFlow.collectAsState().value },
                    playerState = { vm.playerStateFlow.collectAsState().value },
                    onRemoveQueued = vm::removeQueuedPodcast,
                    onRemoveDownloaded = vm::removeDownloadedPodcast,
                    onRemoveRecentPlay = vm::removeRecentPlayPodcast,
                    onPlay = vm::onPlayClick,
                    pagerState = pagerState,
                    playingNextIndex = { vm.playNextPodcastIdIndex.collectAsState().value },
                    onBackClick = vm.onBackClickListener,
                    recentlyPlayedCardItemUI = recentlyPlayedCardItemUI,
                    queuedCardItemUI = queuedCardItemUI,
                    downloadedCardItemUI = downloadedCardItemUI,
                    sectionTitle = sectionTitle,
                )
            }
        }
    }
}

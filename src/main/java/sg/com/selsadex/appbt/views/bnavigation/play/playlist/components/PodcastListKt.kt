/*
 * Renders three playlist sections (recently played, queued and downloaded podcasts) as grids of
 * cards from a PodcastListView.PodcastListState. Each function draws only when the state is
 * Success. An empty list shows EmptyPage with a section-specific index. Otherwise a Column places
 * a section title above a LazyVerticalGrid whose column count depends on isCurrentScreenTablet.
 * Each podcast becomes a PodcastCardItemData that carries the shared playerState and callbacks
 * bound to its position, and the caller-supplied content lambda decides how that card looks.
 * Callers get list positions rather than podcast ids, so they must resolve an index against the
 * same list that was rendered.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates.CommonPodcastCardViewProviderImpl
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.PodcastListView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The recently played section is the only one where every callback and the card UI have defaults.
 * The callbacks default to no-ops, and the card defaults to the recently played card built by
 * CommonPodcastCardViewProviderImpl. A caller can therefore show the list without wiring any
 * actions.
 */
@Composable
fun RecentPlayList(
    state: PodcastListView.PodcastListState,
    playerState: PodcastPlayerState,
    title: String,
    modifier: Modifier = Modifier,
    onRemove: (index: Int) -> Unit = {},
    onPlay: (index: Int, type: PodcastType) -> Unit = {_,_ ->},
    onBackClick: () -> Unit = {},
    sectionTitle: @Composable (String) -> Unit = { str -> PlaylistSectionTitle(title = str) },
    content: @Composable (PodcastCardItemData) -> Unit = CommonPodcastCardViewProviderImpl().provideRecentlyPlayedCardUI(),
) {
    // Only Success produces output; every other state falls to the empty else branch and draws
    // nothing, so no loading or error UI comes from this function.
    when (val currentState = state) {
        is PodcastListView.PodcastListState.Success -> {
            // An empty but successful list still shows something, EmptyPage. The index passed to
            // it differs per section: 1 here, 2 in QueuedList and 3 in DownloadedList.
            if (currentState.podcasts.isEmpty()) {
                EmptyPage(
                    modifier = modifier,
                    index = 1,
                    onBackClick = onBackClick
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = modifier
                ) {
                    // The title goes through the sectionTitle slot, which defaults to
                    // PlaylistSectionTitle, so a caller can replace the heading without touching
                    // the grid.
                    sectionTitle(title)
                    // The grid uses 4 fixed columns on a tablet and 2 otherwise. For example, 10
                    // podcasts fill rows of 4, 4 and 2 on a tablet, but 5 rows of 2 on a phone.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            if (
                                isCurrentScreenTablet()
                            ) {
                                4
                            } else {
                                2
                            }
                        )
                    ) {
                        // Items are identified only by position, with no key, so the index
                        // captured for onRemove and onPlay is the item's position in this
                        // composition. After removing item 0, every later item shifts down by one
                        // on the next composition.
                        items(currentState.podcasts.size) { index ->
                            val item = currentState.podcasts[index]
                            // Each card is tagged RECENT_PLAY, both in podcastType and in the
                            // onPlay call, so a shared onPlay handler can tell which list the
                            // index belongs to. The card's duration comes from durationSeconds.
                            content.invoke(
                                PodcastCardItemData(
                                    posterImage = item.posterImage,
                                    podcastId = item.podcastId,
                                    title = item.title,
                                    publicationTime = item.publicationTime,
                                    duration = item.durationSeconds,
                                    playerState = playerState,
                                    onRemove = { onRemove(index) },
                                    onPlay = { onPlay(index, PodcastType.RECENT_PLAY) },
                                    podcastType = PodcastType.RECENT_PLAY,
                                )
                            )
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * The queue section works like RecentPlayList, but it requires the callbacks and the card content.
 * It also marks the item at playingNextIndex.
 */
@Composable
fun QueuedList(
    state: PodcastListView.PodcastListState,
    playerState: PodcastPlayerState,
    onRemove: (index: Int) -> Unit,
    onPlay: (index: Int, type: PodcastType) -> Unit,
    title: String,
    playingNextIndex: Int,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    sectionTitle: @Composable (String) -> Unit = { str -> PlaylistSectionTitle(title = str) },
    content: @Composable (PodcastCardItemData) -> Unit,
) {
    when (val currentState = state) {
        is PodcastListView.PodcastListState.Success -> {
            if (currentState.podcasts.isEmpty()) {
                EmptyPage(
                    modifier = modifier,
                    index = 2,
                    onBackClick = onBackClick
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = modifier
                ) {
                    sectionTitle(title)
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            if (
                                isCurrentScreenTablet()
                            ) {
                                4
                            } else {
                                2
                            }
                        )
                    ) {
                        items(currentState.podcasts.size) { index ->
                            val item = currentState.podcasts[index]
                            // isPlayingNext is true only for the card whose position equals
                            // playingNextIndex. A value outside 0 until size, such as -1, marks no
                            // card at all.
                            content.invoke(
                                PodcastCardItemData(
                                    posterImage = item.posterImage,
                                    podcastId = item.podcastId,
                                    title = item.title,
                                    publicationTime = item.publicationTime,
                                    duration = item.durationSeconds,
                                    playerState = playerState,
                                    onRemove = {onRemove(index)},
                                    onPlay = {onPlay(index, PodcastType.QUEUED)},
                                    podcastType = PodcastType.QUEUED,
                                    isPlayingNext = index == playingNextIndex,
                                )
                            )
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * The downloads section matches QueuedList without the playing-next marker. Its cards and its
 * onPlay calls are tagged DOWNLOADED.
 */
@Composable
fun DownloadedList(
    state: PodcastListView.PodcastListState,
    playerState: PodcastPlayerState,
    onRemove: (index: Int) -> Unit,
    onPlay: (index: Int, type: PodcastType) -> Unit,
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    sectionTitle: @Composable (String) -> Unit = { str -> PlaylistSectionTitle(title = str) },
    content: @Composable (PodcastCardItemData) -> Unit,
) {
    when (val currentState = state) {
        is PodcastListView.PodcastListState.Success -> {
            if (currentState.podcasts.isEmpty()) {
                EmptyPage(
                    modifier = modifier,
                    index = 3,
                    onBackClick = onBackClick
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = modifier
                ) {
                    sectionTitle(title)
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            if (
                                isCurrentScreenTablet()
                            ) {
                                4
                            } else {
                                2
                            }
                        )
                    ) {
                        items(currentState.podcasts.size) { index ->
                            val item = currentState.podcasts[index]
                            content.invoke(
                                PodcastCardItemData(
                                    posterImage = item.posterImage,
                                    podcastId = item.podcastId,
                                    title = item.title,
                                    publicationTime = item.publicationTime,
                                    duration = item.durationSeconds,
                                    playerState = playerState,
                                    onRemove = {onRemove(index)},
                                    onPlay = {onPlay(index, PodcastType.DOWNLOADED)},
                                    podcastType = PodcastType.DOWNLOADED,
                                )
                            )
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * This preview is registered for the devices covered by MainDevicesPreviews. Its AppTheme block
 * contains no composables, so it renders only the theme wrapper.
 */
@Composable
@MainDevicesPreviews
fun RecentPlayListPreview() {
    AppTheme {
    }
}

/*
 * Builds the composable card lambdas for the downloaded, queued and recently played podcast lists,
 * each rendering a PodcastItemCard from one PodcastCardItemData. The modifier is captured when a
 * provide method is called. The image aspect ratio and content scale are read from this provider's
 * properties each time a lambda composes. A subclass that overrides those two properties therefore
 * restyles all three cards at once.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastItemCard

/**
 * Open and without its own image properties, so the interface defaults apply here: aspect ratio
 * 1.0f and ContentScale.FillHeight.
 */
open class CommonPodcastCardViewProviderImpl : PodcastCardViewProvider {

    /**
     * No isPlayingNext is passed, so downloaded cards get PodcastItemCard's default for that
     * parameter.
     */
    override fun provideDownloadedCardItemUI(
        modifier: Modifier,
    ): @Composable (PodcastCardItemData) -> Unit = {

        PodcastItemCard(
            posterImage = it.posterImage,
            podcastId = it.podcastId,
            title = it.title,
            publicationTime = it.publicationTime,
            playerState = it.playerState,
            onRemove = it.onRemove,
            onPlay = it.onPlay,
            podcastType = it.podcastType,
            modifier = modifier,
            imageAspectRatio = imageAspectRatio,
            imageContentScale = imageContentScale
        )
    }

    /**
     * This is the only variant that forwards isPlayingNext, so only queued cards can show the
     * playing-next state.
     */
    override fun provideQueuedCardUI(
        modifier: Modifier,
    ): @Composable (PodcastCardItemData) -> Unit = {

        PodcastItemCard(
            posterImage = it.posterImage,
            podcastId = it.podcastId,
            title = it.title,
            publicationTime = it.publicationTime,
            playerState = it.playerState,
            onRemove = it.onRemove,
            onPlay = it.onPlay,
            podcastType = it.podcastType,
            modifier = modifier,
            isPlayingNext = it.isPlayingNext,
            imageAspectRatio = imageAspectRatio,
            imageContentScale = imageContentScale
        )
    }

    /**
     * Forwards the same fields as the downloaded card, but as a separate override it can be
     * changed without affecting the other lists.
     */
    override fun provideRecentlyPlayedCardUI(
        modifier: Modifier,
    ): @Composable (PodcastCardItemData) -> Unit = {
        PodcastItemCard(
            posterImage = it.posterImage,
            podcastId = it.podcastId,
            title = it.title,
            publicationTime = it.publicationTime,
            playerState = it.playerState,
            onRemove = it.onRemove,
            onPlay = it.onPlay,
            podcastType = it.podcastType,
            modifier = modifier,
            imageAspectRatio = imageAspectRatio,
            imageContentScale = imageContentScale
        )
    }

}

package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.listeners.PodcastAddToQueueListener
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.listeners.PodcastDownloadListener
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Feed card for a single podcast episode. It wires eight of the card's views to one click handler
 * and passes the actions on to the feed click listener at the holder's layoutPosition.
 * Add-to-queue and download clicks also pass a listener object built from the card view and the
 * optional PodcastListener, so the result of each action can reach both. The player-state updates
 * only switch the card between its pause look and its playing look.
 */
open class PodcastViewHolder(
    private val view: PodcastCardView,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val podcastListener: PodcastListener? = null
) : BaseCardViewHolder(view), View.OnClickListener, KoinComponent, BasePodcastItemViewHolder {
    init {
        view.podcastAddQueue.setOnClickListener(this)
        view.podcastDownload.setOnClickListener(this)
        view.imageViewPodcastThumbnail.setOnClickListener(this)
        view.imagePlayButton.setOnClickListener(this)
        view.categorySeeAll.setOnClickListener(this)
        // The share view is nullable, so when it is absent its listener is skipped.
        view.podcastShare?.setOnClickListener(this)
        view.textViewHeadline.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        view.render(data)
    }

    override fun onClick(v: View?) {
        // "See all" is checked first because it needs no position and opens the default podcast
        // type.
        if (v == view.categorySeeAll) {
            clickListener?.podcastSeeAllClicked(PodcastType.DEFAULT)
        } else {
            // Read once into a local and given to both listener objects built below.
            val podcastListener = this.podcastListener
            when (v) {
                view.podcastAddQueue -> clickListener?.podcastAddToQueueClicked(layoutPosition, PodcastAddToQueueListener(view, podcastListener))
                view.podcastDownload -> clickListener?.podcastDownloadClicked(layoutPosition, PodcastDownloadListener(view, podcastListener))
                view.podcastShare -> clickListener?.podcastShareClicked(layoutPosition)
                else -> clickListener?.podcastPlayClicked(layoutPosition)
            }
        }
    }

    override fun updateState(state: PodcastPlayerState) {
        // Only Pause and Playing change the UI. Any other state leaves the card as it is.
        if (state is PodcastPlayerState.Pause)
            view.updatePodcastPauseUi()
        else if (state is PodcastPlayerState.Playing) {
            view.updatePodcastPlayingUi()
        }
    }
}

/*
 * Holds one podcast item inside a horizontal row. It renders the item's podcast data into the
 * PodcastListingItemView found by id, and reports clicks with both the row's position and its own.
 * Callers toggle the play and play-next buttons and push player state through updateState.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.CardData

open class BasePodcastHorizontalChildViewHolder(
    view: View,
    private val parentPosition: Int,
    private val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener, KoinComponent, BasePodcastItemViewHolder {

    private val rootView = view
    /**
     * Looked up once per holder, so bind and every update method act on the same child view.
     */
    private val podcastListingView = view.findViewById<PodcastListingItemView>(R.id.itemPodcast)

    val podcastCard
        get() = podcastListingView

    override fun bind(data: CardData) {
        with(podcastListingView) {
            render(data.podcastData)
        }
    }

    override fun onClick(view: View) {
        // parentPosition is fixed at construction, while layoutPosition is this item's place
        // inside the row; for example, the third item of a row built with parent 0 reports (0, 2).
        childClickListener?.rootClicked(parentPosition, layoutPosition)
    }

    fun updatePlayButton(isShown: Boolean) {
        with(podcastListingView) {
            if (isShown) {
                imageViewPlay.visibility = View.VISIBLE
            } else {
                // GONE, unlike INVISIBLE, also removes the button's space from the layout.
                imageViewPlay.visibility = View.GONE
            }
        }
    }

    fun updatePlayingNextButton(isShown: Boolean) {
        with(podcastListingView) {
            if (isShown) {
                buttonPodcastPlayNext.visibility = View.VISIBLE
            } else {
                buttonPodcastPlayNext.visibility = View.GONE
            }
        }
    }

    /**
     * Only Pause and Playing change the view; any other state, such as Buffering, leaves it as it
     * is.
     */
    override fun updateState(state: PodcastPlayerState) {
        val isPause = state is PodcastPlayerState.Pause
        with(podcastListingView) {
            if (isPause) {
                updatePodcastPauseUi()
            } else if (state is PodcastPlayerState.Playing) {
                updatePodcastPlayingUi()
            }
        }
    }
}

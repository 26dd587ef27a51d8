/*
 * Binds one podcast into a PodcastListingItemView in a podcast listing and mirrors player state on
 * it. The init block sends clicks on the close button, the play-next button, the play image and
 * the whole card to one onClick. That handler reports each of them as a play request at the
 * holder's position. Subclasses may override bind, and callers show or hide the play-next button.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

abstract class BasePodcastListingItemViewHolder(
    view: PodcastListingItemView,
    private val clickListener: PodcastItemClickListener? = null,
    private val updateCallback: PodcastUpdateCallback? = null
) : RecyclerView.ViewHolder(view), View.OnClickListener, KoinComponent, BasePodcastItemViewHolder {

    private val podcastCard: PodcastListingItemView = view

    init {
        with(podcastCard) {
            buttonPodcastClose.setOnClickListener(this@BasePodcastListingItemViewHolder)
            buttonPodcastPlayNext.setOnClickListener(this@BasePodcastListingItemViewHolder)
            imageViewPlay.setOnClickListener(this@BasePodcastListingItemViewHolder)
            setOnClickListener(this@BasePodcastListingItemViewHolder)
        }
    }

    open fun bind(data: PodcastData) {
        with(podcastCard) {
            render(data)
        }
    }

    override fun updateState(state: PodcastPlayerState) {
        val isPause = state is PodcastPlayerState.Pause
        with(podcastCard) {
            if (isPause) {
                updatePodcastPauseUi()
            } else if (state is PodcastPlayerState.Playing) {
                updatePodcastPlayingUi()
            } else if (state is PodcastPlayerState.Buffering) {
                // Buffering shows the pause-state UI, the same as Pause; any other state leaves
                // the view unchanged.
                updatePodcastPauseUi()
            }
        }
    }

    fun hidePlayingNextButton() {
        podcastCard.buttonPodcastPlayNext.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        // onClick ignores which view was tapped, and PodcastType is DEFAULT for every click.
        // layoutPosition is RecyclerView.NO_POSITION (-1) if the holder is not laid out when the
        // click arrives.
        clickListener?.podcastPlayClicked(layoutPosition, PodcastType.DEFAULT)
    }

    fun showPlayingNextButton() {
        podcastCard.buttonPodcastPlayNext.visibility = View.VISIBLE
    }
}

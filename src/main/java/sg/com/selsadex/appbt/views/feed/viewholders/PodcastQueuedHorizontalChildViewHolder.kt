/*
 * Handles clicks on one queued-podcast card inside a horizontal row and sends them to the feed's
 * child click listener with PodcastType.QUEUED. When the close button is tapped, the holder passes
 * itself as the PodcastUpdateCallback. The success or failure of that update then comes back
 * through the two overrides and goes on to the optional PodcastListener.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastQueuedHorizontalChildViewHolder(private val view: View, parentPosition: Int, private val childClickListener: OnFeedAdapterChildClickListener? = null, private val podcastListener: PodcastListener? = null) :
    BasePodcastHorizontalChildViewHolder(view, parentPosition, childClickListener), PodcastUpdateCallback {

    init {
        // The card and its close button share this one handler, and onClick tells them apart by
        // the view it receives.
        podcastCard.setOnClickListener(this)
        podcastCard.buttonPodcastClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val isCloseButtonClicked = v == podcastCard.buttonPodcastClose
        if (isCloseButtonClicked) {
            // layoutPosition is this child's index in its own row, not parentPosition. The holder
            // is passed as the callback for the close action.
            childClickListener?.onPodcastCloseClicked(layoutPosition, PodcastType.QUEUED, this)
        } else {
            // Any click on the card other than the close button counts as play.
            childClickListener?.onPodcastHorizontalPlayClicked(layoutPosition, PodcastType.QUEUED)
        }
    }

    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
        // The podcastType argument is ignored, since this holder only serves queued items.
        podcastListener?.onPodcastUpdatedFailed(error)
    }

    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
        podcastListener?.onPodcastUpdatedSuccess()
    }
}

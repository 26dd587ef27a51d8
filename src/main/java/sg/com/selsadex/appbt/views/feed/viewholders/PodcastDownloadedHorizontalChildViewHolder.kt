/*
 * Child card inside the horizontal strip of downloaded podcasts. A close tap asks the child
 * listener to act on this position and hands over the holder itself as the PodcastUpdateCallback.
 * The listener reports the result back through onUpdateSuccess or onUpdateFailure, which forward
 * it to the optional PodcastListener.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastDownloadedHorizontalChildViewHolder(
    val view: View,
    parentPosition: Int,
    val childClickListener: OnFeedAdapterChildClickListener? = null,
    val podcastListener: PodcastListener? = null

) : BasePodcastHorizontalChildViewHolder(view, parentPosition, childClickListener), PodcastUpdateCallback {

    init {
        // The whole card and its close button both send taps to this holder, and onClick tells
        // them apart.
        podcastCard.setOnClickListener(this)
        podcastCard.buttonPodcastClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // layoutPosition is the child's place within the strip, and the type is always
            // DOWNLOADED. Any tap not on the close button starts playback.
            podcastCard.buttonPodcastClose -> childClickListener?.onPodcastCloseClicked(
                layoutPosition,
                PodcastType.DOWNLOADED,
                this
            )
            else -> childClickListener?.onPodcastHorizontalPlayClicked(
                layoutPosition,
                PodcastType.DOWNLOADED
            )
        }
    }

    /**
     * Called when the podcast update fails
     * @param error Throwable
     */
    override fun onUpdateFailure(
        error: Throwable,
        podcastType: PodcastType
    ) {
        podcastListener?.onPodcastUpdatedFailed(error)
    }

    /**
     * Only success is forwarded; the podcast data and type passed in are not used here.
     */
    override fun onUpdateSuccess(
        podcastData: PodcastData,
        podcastType: PodcastType
    ) {
        podcastListener?.onPodcastUpdatedSuccess()
    }

}

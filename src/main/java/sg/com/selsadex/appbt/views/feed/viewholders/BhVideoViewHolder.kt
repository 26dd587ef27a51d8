/*
 * Shows a video card and fills in video details that depend on where the video is hosted.
 * Brightcove videos are fetched asynchronously through the injected BrightCoveVideoManager, and
 * the result is stored on the card's data. Other videos get a YouTube thumbnail URL built from
 * their URL and are then rendered again. Taps on the category, share, thumbnail, play button and
 * headline all reach onClick, which maps them to feed listener calls by position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.BhVideoCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

class BhVideoViewHolder(
    view: BhVideoCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener, KoinComponent {

    private val cardView = view
    /**
     * Resolved lazily from Koin on first access, which happens on the first Brightcove bind.
     */
    private val videoManager by inject<BrightCoveVideoManager>()

    init {
        cardView.textViewCategory.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
        cardView.imageViewVideoThumbnail.setOnClickListener(this)
        cardView.imageVideoPlayButton.setOnClickListener(this)
        cardView.textViewHeadline.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        with(cardView) {
            render(data)
        }

        if (data.videoData.provider == VideoProvider.BRIGHTCOVE) {
            val videoListener = object : VideoListener() {
                override fun onVideo(video: Video?) {
                    video?.let {
                        // The fetched video and its duration are written into the data object
                        // only. The view is not re-rendered here, so they appear only when this
                        // data is rendered again.
                        data.videoData.brightcoveVideo = video
                        data.videoData.duration = video.duration
                    }
                }
            }
            videoManager.getVideo(data.videoData.videoId, videoListener)
        } else {
            // The id from Utils.extractYoutubeVideoId fills the %s. The card is then rendered a
            // second time so the poster image set here is shown.
            data.videoData.posterImage =
                "https://img.youtube.com/vi/%s/0.jpg".format(Utils.extractYoutubeVideoId(data.videoData.url))
            cardView.render(data)
        }
    }

    override fun onClick(view: View?) {
        with(cardView) {
            if (view == textViewCategory) {
                clickListener?.categoryClicked(layoutPosition)
            } else if (view == shareView) {
                clickListener?.shareClicked(layoutPosition)
            } else if (view == imageViewVideoThumbnail) {
                // The thumbnail, the play button and the headline all open the video player.
                clickListener?.videoPlayerClicked(layoutPosition)
            } else if (view == imageVideoPlayButton) {
                clickListener?.videoPlayerClicked(layoutPosition)
            } else if (view == textViewHeadline) {
                clickListener?.videoPlayerClicked(layoutPosition)
            } else {
                clickListener?.rootClicked(layoutPosition)
            }
        }
    }
}

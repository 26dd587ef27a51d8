package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.VideoCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

/**
 * [VideoViewHolder] to represent video cards in the feed.
 *
 * @property[videoCardView] is the [VideoCardView] for the current indexed video
 * @property[clickListener] is the feed adapter click listener
 *
 * @see BrightCoveVideoManager
 */
class VideoViewHolder(
    private val videoCardView: VideoCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(videoCardView), View.OnClickListener, KoinComponent {

    /** Lazy property to hold video manager for video configuration */
    private val videoManager by inject<BrightCoveVideoManager>()

    init {
        with(videoCardView) {
            // All four views share onClick; the headline has no branch of its own and falls to
            // rootClicked.
            brightCoveLayout.setOnClickListener(this@VideoViewHolder)
            bookmarkView?.setOnClickListener(this@VideoViewHolder)
            shareView?.setOnClickListener(this@VideoViewHolder)
            textViewHeadline.setOnClickListener(this@VideoViewHolder)
        }
    }

    override fun bind(data: CardData) {
        videoCardView.render(data)

        // Brightcove videos are fetched asynchronously; the listener stores the returned video and
        // its duration on the card data, and a null video leaves the data unchanged.
        if (data.videoData.provider == VideoProvider.BRIGHTCOVE) {
            val videoListener: VideoListener = object : VideoListener() {
                override fun onVideo(video: Video?) {
                    if (video != null) {
                        data.videoData.brightcoveVideo = video
                        data.videoData.duration = video.duration
                        return
                    }
                }
            }
            // The card is not rendered again here, so the fetched values only appear on a later
            // render.
            videoManager?.getVideo(data.videoData.videoId, videoListener)
        } else {
            // Any other provider is treated as YouTube: a poster image URL is built from the
            // extracted video id, then the card is rendered again to show it.
            val posterImage = "https://img.youtube.com/vi/%s/0.jpg".format(Utils.extractYoutubeVideoId(data.videoData.url))
            data.videoData.posterImage = posterImage
            videoCardView.render(data)
        }
    }

    /**
     * Triggered when any view in the [videoCardView] is clicked.
     *
     * @param[v] clicked view,
     * """
     * depending on the view clicked, according use cases on:
     * 1. [bookmarkView] -> bookmarks on the target card is triggered
     * 2. [shareView] -> shares the content if available
     * 3. [brightCoveLayout] -> launches an in-feed video
     * 4. any other view -> open the content if available
     * """
     */
    override fun onClick(v: View?) {
        when (v) {
            // layoutPosition is read at click time, so it reflects the holder's position when
            // clicked.
            videoCardView.bookmarkView -> clickListener?.bookmarkClicked(layoutPosition)
            videoCardView.shareView -> clickListener?.shareClicked(layoutPosition)
            videoCardView.brightCoveLayout -> clickListener?.videoPlayerClicked(layoutPosition)
            else -> clickListener?.rootClicked(layoutPosition)
        }
    }
}

/*
 * Binds a video card and reports taps on the video area or headline through
 * reelsVideoPlayerClicked. Brightcove videos are looked up through the injected
 * BrightCoveVideoManager. Any other provider gets a YouTube thumbnail URL built from the video id
 * in its URL.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.StVideoCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

class StVideoViewHolder(
        private val videoCardView: StVideoCardView,
        private val clickListener: OnFeedAdapterClickListener? = null
) :
        BaseCardViewHolder(videoCardView), View.OnClickListener, KoinComponent {
    private val brightCoveVideoManager: BrightCoveVideoManager by inject()
    init {
        // The video area and the headline both route to the same onClick.
        videoCardView.videoViewLayout.setOnClickListener(this)
        videoCardView.textViewHeadline.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        // The card is drawn once up front, so it shows before any provider-specific data arrives.
        videoCardView.render(data)
        if (data.videoData.provider ==  VideoProvider.BRIGHTCOVE) {
            brightCoveVideoManager.getVideo(data.videoData.videoId, object : VideoListener() {
                // The callback writes the fetched Video and its duration onto data.videoData, and
                // a null video leaves both unchanged. It does not call render.
                override fun onVideo(video: Video?) {
                    if (video != null) {
                        data.videoData.brightcoveVideo = video
                        data.videoData.duration = video.duration
                    }
                }
            })
        }
        else{
            val posterImage = java.lang.String.format("https://img.youtube.com/vi/%s/0.jpg",
                Utils.extractYoutubeVideoId(data.videoData.url))
            //Example URL : https://img.youtube.com/vi/{YOUR-VIDEO-ID}/0.jpg
            data.videoData.posterImage = posterImage
            // The second render is needed so the card picks up the poster image that was just set.
            videoCardView.render(data)
        }
    }
    override fun onClick(v: View?) {
        clickListener?.reelsVideoPlayerClicked(layoutPosition)
    }
}

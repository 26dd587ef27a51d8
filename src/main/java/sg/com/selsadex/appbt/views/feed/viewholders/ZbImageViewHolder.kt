/*
 * Binds a card that may carry an autoplay video to a ZbImageCardView and passes taps on the card,
 * its bookmark view and its share view to the feed click listener by adapter position. bind
 * renders the card and keeps its CardData. When the card has an autoplay video id, bind fetches
 * the Brightcove video through the injected manager, caches it on the data, and starts the player
 * if the data allows it. updateVisibleAutoplayVideoView reuses that cached video, or fetches it
 * first and then runs again. Audio and playhead events from the player come back through one
 * shared listener to the child listener.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.domains.listeners.AutoplayVideoViewListener
import sg.com.selsadex.android.card.views.ZbImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData
import sg.com.selsadex.platformdata.models.cards.CardData

class ZbImageViewHolder(
    val cardView: ZbImageCardView,
    private val listener: OnFeedAdapterClickListener? = null,
    private val childListener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener, KoinComponent {

    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
    }

    /**
     * Koin's inject is lazy, so the manager is resolved on the first enableAutoPlayVideo call that
     * needs it.
     */
    private val videoManager: BrightCoveVideoManager by inject()
    /**
     * Set by bind and read by updateVisibleAutoplayVideoView and isAutoplayView; it stays null
     * until the first bind.
     */
    private var cardData: CardData? = null

    override fun onClick(v: View) {
        listener?.apply {
            when (v) {
                cardView.bookmarkView -> {
                    bookmarkClicked(layoutPosition)
                }
                cardView.shareView -> {
                    shareClicked(layoutPosition)
                }
                else -> {
                    // A root tap counts as a video-player tap only when the bound card has an
                    // autoplay video id.
                    if (isAutoplayView()) {
                        videoPlayerClicked(layoutPosition)
                    } else {
                        rootClicked(layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the card has no autoplay video id. The callback runs only for a non-null
     * video, and only after that video is cached on data.videoData, so later updates can skip the
     * fetch.
     */
    fun enableAutoPlayVideo(data: CardData, callback: (Video) -> Unit) {
        if (cardView.hasAutoplayVideoId(data)) {
            videoManager.getVideo(data.videoData.videoId, object : VideoListener() {
                override fun onVideo(video: Video?) {
                    video?.let {
                        data.videoData.brightcoveVideo = it
                        callback(video)
                    }
                }
            })
        }
    }

    /**
     * A single instance shared by bind and updateVisibleAutoplayVideoView that forwards player
     * events to the child listener.
     */
    private val autoPlayVideoListener = object : AutoplayVideoViewListener {
        override fun onAudioButtonClicked(option: VideoAudioSettingOption) {
            childListener?.onAutoPlayUnmuteButtonClicked(option)
        }

        override fun onVideoPlayHeadPositionSaved(videoId: String?, playheadPosition: Long) {
            // A null video id is passed on as an empty string.
            childListener?.onVideoPlayheadPositionStored(videoId.orEmpty(), playheadPosition)
        }
    }

    override fun bind(data: CardData) {
        cardView.render(data)
        cardData = data
        // The callback uses the data captured by this bind call, not the cardData field.
        enableAutoPlayVideo(data) { video ->
            val autoPlayData = data.autoPlayVideoData
            if (autoPlayData.isAutoPlayVideoEnabled && autoPlayData.isViewVisible) {
                cardView.initExoplayer(video, true, autoPlayData.videoPlayheadPosition)
                cardView.updateVideoAudioSettingOption(autoPlayData.audioSettingOption)
                cardView.setAutoPlayVideoViewListener(autoPlayVideoListener)
                // Clearing the flag means a later bind of the same CardData does not set up the
                // player again unless something sets the flag back to true.
                autoPlayData.isAutoPlayVideoEnabled = false
            }
        }
    }

    /**
     * Does nothing before the first bind. On the retry path the fetch caches the video before the
     * callback calls this method again, so the second pass takes the cached branch. If the fetch
     * yields no video, no retry happens.
     */
    override fun updateVisibleAutoplayVideoView(autoPlayVideoData: AutoPlayVideoData) {
        cardData?.let { data ->
            data.videoData.brightcoveVideo?.let { video ->
                cardView.updateAutoPlayVideoView(
                    video, autoPlayVideoData.playVideo, autoPlayVideoData.videoPlayheadPosition
                )
                cardView.updateVideoAudioSettingOption(autoPlayVideoData.audioSettingOption)
                cardView.setAutoPlayVideoViewListener(autoPlayVideoListener)
            } ?: run {
                // Video not loaded yet: fetch it, then retry the update
                enableAutoPlayVideo(data) {
                    updateVisibleAutoplayVideoView(autoPlayVideoData)
                }
            }
        }
    }

    override fun dispose() {
        // The card view releases the video player itself.
        cardView.disposeVideoView()
    }

    override fun isAutoplayView(): Boolean {
        // Before any bind this checks an empty default CardData.
        return cardView.hasAutoplayVideoId(cardData ?: CardData())
    }
}

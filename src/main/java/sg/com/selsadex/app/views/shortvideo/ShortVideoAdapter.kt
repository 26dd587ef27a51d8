/*
 * Drives a vertical feed of short-video pages from a shared, mutable list of articles, where each
 * article's card type picks either a video page or a not-found page. Binding a video holder first
 * points it at the article, which builds a fresh ShortVideoViewImpl, then wires that view's
 * callbacks and asks the video manager for the video. The result reaches the holder only if the
 * holder is still bound to that same article object. Every player a holder creates is added to one
 * list shared with the adapter, so destroy() can stop and release all of them at once.
 */
package sg.com.selsadex.app.views.shortvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcoveVideoView
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.app.databinding.ItemShortVideoBinding
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ShortVideoAdapter(
    private val brightCoveVideoManager: BrightCoveVideoManager,
    private val articles: MutableList<ArticleListItem>,
    initialSelectedArticleId: String?,
    private val shortVideoPlayerListener: ShortVideoPlayerListener,
    private val shortVideoErrorListener: ShortVideoErrorListener,
    private val viewModel: ShortVideoViewModel,
    var from: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders append their player here on its first creation; entries are removed only by
     * destroy(), which empties the list.
     */
    private val videoViews = arrayListOf<BrightcoveVideoView>()

    /**
     * New articles are appended at the end. With 10 existing and 5 new, positions 10 to 14 are
     * notified as inserted.
     */
    fun addArticles(newArticles: List<ArticleListItem>) {
        articles.addAll(newArticles)
        notifyItemRangeInserted(articles.size - newArticles.size, newArticles.size)
    }

    /**
     * Call this when the feed is torn down: each player is stopped, loses its listeners and is
     * cleared, and its ExoPlayer and controller listeners are released before the list is emptied.
     */
    fun destroy() {
        videoViews.forEach {
            it.stopPlayback()
            it.removeListeners()
            it.clear()
            (it.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer?.release()
            it.brightcoveMediaController?.removeListeners()
        }
        videoViews.clear()
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    /**
     * The card type's ordinal is the view type, and onCreateViewHolder matches on that same
     * ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return articles[position].cardType.ordinal
    }

    /**
     * Returns the adapter's own list, not a copy, so any change made through it skips the
     * RecyclerView notifications.
     */
    val videoIds: MutableList<ArticleListItem>
        get() = articles

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d(
            ">>> ShortVideoAdapter onBindViewHolder position: $position"
        )
        if (holder is VideoViewHolder) {
            val article = articles[position]
            // This must run before bind(), because bind() builds the new ShortVideoViewImpl from
            // the holder's current from value.
            holder.updateFrom(from)
            holder.bind(article)
            (holder.shortVideoView as? ShortVideoViewImpl)?.let { view ->
                view.setCallBack(
                    object : ShortVideoPlayerEventStatusCallBack {
                        override fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus) {
                        }

                        override fun closePlayer() {
                            viewModel.requestCloseActivity()
                        }
                    }
                )
                // Pausing also saves the playback position, which playVideo() later uses to choose
                // between replaying and resuming.
                view.setOnNextVideoRequested {
                    holder.pauseVideo()
                }
                // fetch the video again and refresh the view once it arrives
                view.setOnReloadVideoRequested {
                    brightCoveVideoManager.getVideo(
                        article.videoId,
                        ShortVideoViewVideoListener(view, holder)
                    )
                }
            }

            val videoId = article.videoId
            // The callback targets the holder, not the position. A result that arrives after the
            // holder was bound to another article is dropped, so it never reaches that article's
            // page.
            brightCoveVideoManager.getVideo(
                videoId,
                object : com.brightcove.player.edge.VideoListener() {
                    override fun onError(errors: List<CatalogError>) {
                        if (holder.article !== article) return
                        // An empty error list gives an Error state with an empty message.
                        val errorString = if (errors.isNotEmpty()) errors[0].message else ""

                        val error = ShortVideoView.State.Error(Exception(errorString))
                        holder.onError(error)
                    }

                    override fun onVideo(video: Video) {
                        if (holder.article !== article) return
                        holder.onVideoLoaded(video)
                    }
                }
            )
        } else if (holder is VideoNotFoundViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both not-found card types get a full-screen ComposeView, and every other type
            // inflates the video item layout.
            ComposeCardType.VIDEO_NOT_FOUND.ordinal,
            ComposeCardType.VIDEO_NOT_FOUND_REGULAR.ordinal ->
                VideoNotFoundViewHolder(
                    view = ComposeView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    },
                    shortVideoErrorListener
                )

            else -> {
                val binding = ItemShortVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoViewHolder(binding, shortVideoPlayerListener, brightCoveVideoManager, videoViews, from)
            }
        }
    }

    /**
     * Stops playback of each video holder found for the positions from zero up to the current
     * child count.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (0 until recyclerView.childCount).forEach { index ->
            val holder = recyclerView.findViewHolderForAdapterPosition(index)
            if (holder is VideoViewHolder) {
                holder.stopPlayback()
            }
        }
    }

    /**
     * A detached page only stops playing; its player stays attached to the holder for reuse.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? VideoViewHolder)?.stopPlayback()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? VideoViewHolder)?.onViewRecycled()
    }

    /**
     * Replaces the contents of the list passed to the constructor in place, so the caller's list
     * changes too, and then redraws every page.
     */
    fun updateVideos(newVideoIds: List<ArticleListItem>) {
        articles.clear()
        articles.addAll(newVideoIds)
        notifyDataSetChanged()
    }

    /**
     * Holds one reusable player and rebuilds the view that wraps it on each bind, so state that
     * belongs to an article lives in shortVideoView and not in the player.
     */
    class VideoViewHolder(
        private val binding: ItemShortVideoBinding,
        private val shortVideoPlayerListener: ShortVideoPlayerListener,
        private val brightCoveVideoManager: BrightCoveVideoManager,
        private val brightcoveVideoViewList: MutableList<BrightcoveVideoView>,
        var from: String
    ) : RecyclerView.ViewHolder(binding.root) {
        // video view for the article
        private var brightcoveVideoView: BrightcoveExoPlayerVideoView? = null
        /**
         * Set on every bind and compared by identity in the adapter's video callbacks to drop
         * results that arrive too late.
         */
        var article: ArticleListItem? = null
        var video: Video? = null
        fun updateFrom(newFrom: String) {
            this.from = newFrom
            shortVideoView?.updateFrom(newFrom)
        }

        var shortVideoView: ShortVideoView? = null

        val currentArticleListItem: ArticleListItem?
            get() = article

        /**
         * Converts the view's millisecond values, and is null when nothing has been bound yet.
         */
        val currentPlaybackPosition: Duration?
            get() = shortVideoView?.videoCurrentPosition?.toDuration(DurationUnit.MILLISECONDS)

        val videoDuration: Duration?
            get() = shortVideoView?.videoDuration?.toDuration(DurationUnit.MILLISECONDS)

        fun bind(article: ArticleListItem) {
            Timber.d(">>> VideoViewHolder bind article ${article.id}")
            this.article = article
            // the player is created once per holder and reused on later binds
            if (brightcoveVideoView == null) {
                Timber.d(">>> VideoViewHolder brightcoveVideoView is null, initial new instance")
                brightcoveVideoView = BrightcoveExoPlayerVideoView(itemView.context).apply {
                    finishInitialization()
                }
                // Added to the frame and to the shared list exactly once for each player instance.
                binding.videoFrame.addView(brightcoveVideoView)
                brightcoveVideoView?.let {
                    brightcoveVideoViewList.add(it)
                }
            } else {
                Timber.d(">>> VideoViewHolder brightcoveVideoView is not null, reuse instance $brightcoveVideoView")
            }
            // A new view replaces the old one on every bind; ShortVideoViewVideoListener's
            // identity check depends on this replacement.
            brightcoveVideoView?.let {
                shortVideoView =
                    ShortVideoViewImpl(article, shortVideoPlayerListener, binding, it, from).apply {
                        LayoutInflater.from(binding.root.context).also { inflater ->
                            inflate(inflater, null, null)
                        }
                    }
            }
        }

        fun onError(state: ShortVideoView.State.Error) {
            Timber.d(">>> onError ${state.exception}")
            shortVideoView?.changeState(state)
        }

        fun onVideoLoaded(video: Video) {
            this.video = video
            Timber.d(">>> onVideoLoaded video.id from BC " + video.id)
            Timber.d(">>> onVideoLoaded video.id from article " + article?.videoId)
            Timber.d(">>> onVideoLoaded article " + article?.id)
            shortVideoView?.changeState(ShortVideoView.State.VideoLoaded(video))
        }

        fun onViewRecycled() {
            shortVideoView?.onViewRecycled()
        }

        fun pauseVideo() {
            Timber.d(">>> pauseVideo article ${article?.id}")

            // The position is saved only when a video is current, and a missing position is stored
            // as 0.
            shortVideoView?.currentVideo?.let { currentVideo ->
                val currentPosition = shortVideoView?.videoPlaybackPosition ?: 0L
                Timber.d(">>> pauseVideo currentPosition $currentPosition")
                brightCoveVideoManager.saveLastPlayedVideo(
                    videoId = currentVideo.id,
                    duration = currentPosition
                )
            }
            shortVideoView?.pauseVideo()
        }

        fun playVideo() {
            Timber.d(">>> playVideo article ${article?.id} from $from")
            // With a loaded video, a saved position under five seconds restarts it from the
            // beginning, and otherwise it plays using the video's length; before any video has
            // loaded, it plays with 0.
            video?.let { video ->
                val shouldReplay: Boolean = brightCoveVideoManager.wasLastPlayedUnderFiveSeconds(video.id)
                if (shouldReplay) {
                    shortVideoView?.replayVideo()
                } else {
                    shortVideoView?.playVideo(video.durationLong)
                }
            }
                ?: shortVideoView?.playVideo(0L)
        }

        fun setSelectedToPlay(isSelected: Boolean) {
            shortVideoView?.setSelectedToPlay(isSelected)
        }

        fun stopPlayback() {
            shortVideoView?.stopPlayback()
        }

        /**
         * Dropping the reference makes the next bind create a fresh player; the old one stays in
         * the shared list until destroy().
         */
        fun releaseVideo() {
            shortVideoView?.releaseVideo()
            brightcoveVideoView = null
        }
    }

    /**
     * Shows the not-found page and sends its retry action on to the error listener.
     */
    class VideoNotFoundViewHolder(
        private val view: ComposeView,
        private val shortVideoErrorListener: ShortVideoErrorListener
    ) :
        RecyclerView.ViewHolder(view) {

        /** A removed video's page moves on to the next video. */
        fun onRetry() {
            shortVideoErrorListener.nextVideo()
        }

        fun bind() {
            // The holder is passed into the Compose content so the page can call onRetry().
            view.setContent {
                VideoNotFoundBindContent(this)
            }
        }
    }
}

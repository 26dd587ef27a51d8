/*
 * Expanded podcast player view that inflates its layout, wires its controls to an OnPlayerListener
 * and attaches an ExoPlayer to the embedded control view. updatePlayer fills the text and switches
 * between a text-to-speech layout and a regular podcast layout based on data.podcastType. Download
 * and queue clicks pass the listener callback objects that write results back into this view.
 * setListener checks the queue button's visibility when it runs, so the queue click is wired only
 * if updatePlayer has already shown that button. A scrub listener on the time bar turns each
 * finished scrub into one seek report to the listener.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastPlayerExpandedViewImpl : BasePlayerExpandedView {

    /**
     * Kept so the scrub listener can report seeks; it is set in setListener.
     */
    private var listener: OnPlayerListener? = null

    constructor(context: Context) : super(context) {
        inflate(context, AppResources.layout.layout_podcast_player_expanded, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, AppResources.layout.layout_podcast_player_expanded, this)
    }

    /**
     * These getters run findViewById on every read, so each returns null when its id is absent
     * from the inflated layout instead of failing at construction.
     */
    private val playerController: PlayerControlView?
        get() = findViewById(AppResources.id.playerController)

    private val timeBar: TimeBar?
        get() = findViewById(AppResources.id.exo_progress)

    override val pauseView: View?
        get() = findViewById(AppResources.id.btnPause)

    override val playView: View?
        get() = findViewById(AppResources.id.btnPlay)

    override val rewindView: View?
        get() = findViewById(AppResources.id.btnRewind)

    override val forwardView: View?
        get() = findViewById(AppResources.id.btnForward)

    /**
     * Looked up from rootView, the top of the attached hierarchy, so it is found even outside this
     * view's own children.
     */
    override val txtTimer: AppCompatTextView?
        get() = rootView.findViewById(AppResources.id.txtTimer)

    override val imgTimer: AppCompatImageView?
        get() = rootView.findViewById(AppResources.id.imgTimer)

    override val btnPlaylist: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnPlayList)

    override val timerView: View?
        get() = findViewById(AppResources.id.layoutTimer)

    override val btnCast: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnConnectedDevice)

    override val btnTextToSpeechPlaylist: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnTextToSpeechPlayList)

    override val articleButtonView: View?
        get() = findViewById(AppResources.id.layoutArticleButton)

    override val adjustSpeedView: View?
        get() = findViewById(AppResources.id.layoutAdjustSpeed)

    override val btnPrevious: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnPrevious)

    override val btnNext: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnNext)

    override val categoryView: AppCompatTextView?
        get() = findViewById(AppResources.id.txtCategory)

    override val dateTimeView: AppCompatTextView?
        get() = findViewById(AppResources.id.txtDateTime)

    override val imgPosterView: AppCompatImageView
        get() = findViewById(AppResources.id.imgPodcastPlayingPoster)

    override val titleView: AppCompatTextView?
        get() = findViewById(AppResources.id.txtTitle)

    override val descriptionView: AppCompatTextView?
        get() = findViewById(CardResources.id.txtDescription)

    private val btnDownload: AppCompatImageButton?
        get() = findViewById(AppResources.id.btnDownload)

    override val minimizeView: View?
        get() = findViewById(AppResources.id.btnMinimize)

    override val shareView: View?
        get() = findViewById(AppResources.id.layoutShare)

    val progressDownload: ContentLoadingProgressBar?
        get() = findViewById(AppResources.id.progressDownload)

    override val txtShare: AppCompatTextView?
        get() = findViewById(AppResources.id.txtShare)

    private val imgQueue: AppCompatImageButton?
        get() = findViewById(AppResources.id.imgQueue)

    override val progressView: View?
        get() = findViewById(AppResources.id.progressBar)

    /**
     * A new filter is built on each read; SRC_IN tints the icon's opaque pixels with the color.
     */
    private val disabledColorFilter: ColorFilter
        get() = PorterDuffColorFilter(
            context.getColor(AppResources.color.podcast_action_icon_disabled),
            PorterDuff.Mode.SRC_IN
        )

    private val enabledColorFilter: ColorFilter
        get() = PorterDuffColorFilter(context.getColor(AppResources.color.podcast_action_icon), PorterDuff.Mode.SRC_IN)

    override fun setListener(listener: OnPlayerListener) {
        super.setListener(listener)
        this.listener = listener

        // Each click makes a fresh callback tied to this button, so that download's progress and
        // result land on this view's bar and button.
        btnDownload?.let { button ->
            button.setOnClickListener {
                listener.onDownloadClick(data, PodcastDownloadCallbackImpl(this, button))
            }
        }

        shareView?.setOnClickListener { listener.onShareClick(this) }

        // Checked once here: if the queue button is hidden at this moment, it gets no click
        // handler, and showing it later does not add one.
        imgQueue?.takeIf { it.visibility == VISIBLE }?.setOnClickListener {
            listener.onQueueClick(data, PodcastUpdateCallbackImpl(this))
        }

        adjustSpeedView?.setOnClickListener { listener.onSpeedClick() }
        articleButtonView?.setOnClickListener { listener.onArticleClick(this) }
        btnPrevious?.setOnClickListener { listener.onPrevButtonClick(this) }
        btnNext?.setOnClickListener { listener.onNextButtonClick(this) }
    }

    fun bindExoPlayer(player: Player) {
        playerController?.run {
            // Skips reassigning the same player; a negative timeout keeps the controls showing
            // instead of auto-hiding them.
            if (this.player != player) {
                setShowTimeoutMs(-1)
                this.player = player
            }
            timeBar?.addListener(scrubListener)
        }
    }

    /**
     * Removes the scrub listener, then detaches the player, undoing bindExoPlayer.
     */
    fun unbindExoPlayer() {
        timeBar?.removeListener(scrubListener)
        playerController?.player = null
    }

    override fun dispose() {
        playerController?.player = null
    }

    override fun updatePlayer(data: PodcastData) {
        super.updatePlayer(data)
        // Uses header unless it is empty, then title, and puts a TTS or regular prefix in front;
        // for example, an empty header and the title X give the regular prefix followed by X.
        categoryView?.text = (data.header.takeIf { it.isNotEmpty() } ?: data.title).let {
            if (data.podcastType == PodcastType.TTS.toValue()) {
                context.getString(AppResources.string.podcast_category_text_tts_prefix) + it
            } else {
                context.getString(AppResources.string.podcast_category_text_prefix) + it
            }
        }

        titleView?.text = data.title
        descriptionView?.text = data.description
        // Items already downloaded get the same state onDownloadSuccess sets: the complete icon
        // and a disabled button.
        btnDownload?.run {
            if (data.isDownloaded) {
                setImageResource(AppResources.drawable.ic_download_complete)
                isEnabled = false
            } else {
                setImageResource(AppResources.drawable.ic_download)
                isEnabled = true
            }
        }
        shareView?.visibility = VISIBLE
        // TTS data shows the article, speed, previous, next and share-text controls and hides the
        // timer and queue button; other podcasts get the reverse.
        timerView?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) GONE else VISIBLE
        articleButtonView?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) VISIBLE else GONE
        adjustSpeedView?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) VISIBLE else GONE
        imgQueue?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) GONE else VISIBLE
        // Runs after the queue button's visibility is set for this data, so a button shown again
        // gets the icon of this data's queued state.
        updateQueueIcon()
        // This publication's podcasts show the playlist button (its main graph's playlist has no
        // other way in). Only TTS data shows the text-to-speech playlist button.
        when {
            ProductConfig.publication is Publication.ZaoBao &&
                    data.podcastType != PodcastType.TTS.toValue() -> {
                btnPlaylist?.visibility = VISIBLE
                btnTextToSpeechPlaylist?.visibility = GONE
            }

            // Covers TTS data under any publication, since the first branch excludes TTS.
            data.podcastType == PodcastType.TTS.toValue() -> {
                btnPlaylist?.visibility = GONE
                btnTextToSpeechPlaylist?.visibility = VISIBLE
            }

            else -> {
                // Non-TTS podcasts of other publications show neither playlist button.
                btnPlaylist?.visibility = GONE
                btnTextToSpeechPlaylist?.visibility = GONE
            }
        }
        btnPrevious?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) VISIBLE else GONE
        btnNext?.visibility = if (data.podcastType == PodcastType.TTS.toValue()) VISIBLE else GONE
        // Grey tint marks the ends of a TTS sequence: the first item dims previous and the last
        // dims next. Only the tint changes here, not the enabled state.
        if (data.podcastType == PodcastType.TTS.toValue()) {
            if (data.isFirst) {
                btnPrevious?.colorFilter = disabledColorFilter
            } else {
                btnPrevious?.colorFilter = enabledColorFilter
            }
            if (data.isLast) {
                btnNext?.colorFilter = disabledColorFilter
            } else {
                btnNext?.colorFilter = enabledColorFilter
            }
        }

        if (data.podcastType == PodcastType.TTS.toValue()) {
            txtShare?.visibility = VISIBLE
        } else {
            txtShare?.visibility = GONE
        }

        btnCast?.let {
            // INVISIBLE rather than GONE keeps the space these buttons take in the layout, so
            // neighbouring views don't shift for TTS data.
            it.visibility = if (data.podcastType == PodcastType.TTS.toValue()) INVISIBLE else VISIBLE
        }

        btnDownload?.let {
            it.visibility = if (data.podcastType == PodcastType.TTS.toValue()) INVISIBLE else VISIBLE
        }
    }

    /**
     * Sets the add or remove icon from data.isQueued. It does nothing while the queue button is
     * hidden, which is the case for TTS data.
     */
    fun updateQueueIcon() {
        imgQueue?.takeIf { it.visibility == VISIBLE }?.apply {
            data.isQueued.let {
                if (it) {
                    setImageResource(AppResources.drawable.ic_podcast_expanded_remove_queue)
                } else {
                    setImageResource(AppResources.drawable.ic_podcast_expanded_add_queue)
                }
            }
        }
    }

    // Remembers where scrubbing started so the seek is reported once, when scrubbing stops.
    private val scrubListener = object : TimeBar.OnScrubListener {
        private var scrubStart: Duration? = null

        // Only the first start position is kept until a stop, so repeated start calls don't move
        // the origin of the seek.
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            if (scrubStart == null) {
                scrubStart = position.toDuration(DurationUnit.MILLISECONDS)
            }
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {}

        // Reports start and end as millisecond durations; a scrub from 30000 to 45000 gives 30 s
        // and 45 s. It then clears the start for the next scrub. A canceled scrub is reported the
        // same way.
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            scrubStart?.let {
                listener?.onSeekEnded(it, position.toDuration(DurationUnit.MILLISECONDS))
                scrubStart = null
            }
        }
    }
}

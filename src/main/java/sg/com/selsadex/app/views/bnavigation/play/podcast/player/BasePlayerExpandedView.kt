/*
 * Base for full-player views: subclasses declare the widgets as abstract properties, all nullable
 * except the poster, and this class wires their clicks to an OnPlayerListener and fills them from
 * a PodcastData. setListener binds the common controls. Download, queue, share, speed, article and
 * the previous and next steps are protected extensions that subclasses attach to their own
 * buttons. updatePlayer keeps the episode in data, which the share, article and step helpers read
 * later, and updatePlayingState switches play, pause and the progress view.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData

/**
 * The full player: poster, title, date, play and pause, rewind and forward, sleep timer, playlists,
 * cast and minimize. Subclasses add download, queue, share, speed and the text-to-speech steps.
 */
abstract class BasePlayerExpandedView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Empty until updatePlayer stores the shown episode; the helpers that take a view read this
     * field from that view.
     */
    var data: PodcastData = PodcastData()

    abstract val pauseView: View?
    abstract val playView: View?
    abstract val rewindView: View?
    abstract val forwardView: View?
    abstract val txtTimer: AppCompatTextView?
    abstract val imgTimer: AppCompatImageView?
    abstract val btnPlaylist: AppCompatImageButton?
    abstract val timerView: View?
    abstract val btnCast: AppCompatImageButton?
    abstract val btnTextToSpeechPlaylist: AppCompatImageButton?
    abstract val articleButtonView: View?
    abstract val adjustSpeedView: View?
    abstract val btnPrevious: AppCompatImageButton?
    abstract val btnNext: AppCompatImageButton?
    abstract val categoryView: AppCompatTextView?
    abstract val dateTimeView: AppCompatTextView?
    abstract val imgPosterView: AppCompatImageView
    abstract val titleView: AppCompatTextView?
    abstract val descriptionView: AppCompatTextView?
    abstract val minimizeView: View?
    abstract val shareView: View?
    abstract val txtShare: AppCompatTextView?
    abstract val progressView: View?

    open fun setListener(listener: OnPlayerListener) {
        // Only the controls a subclass supplies get listeners; a null view is skipped by the safe
        // call.
        playView?.setOnClickListener { listener.play() }
        pauseView?.setOnClickListener { listener.pause() }
        rewindView?.setOnClickListener { listener.rewind() }
        forwardView?.setOnClickListener { listener.forward() }
        minimizeView?.setOnClickListener { listener.collapsePlayer() }
        timerView?.setOnClickListener { listener.sleepTimer() }
        btnPlaylist?.setOnClickListener { listener.showPlayList() }
        btnTextToSpeechPlaylist?.setOnClickListener { listener.showTextToSpeechPlaylist() }
        btnCast?.setOnClickListener { listener.cast() }
    }

    protected fun OnPlayerListener.onDownloadClick(data: PodcastData, callback: PodcastDownloadCallback) =
        download(data, callback)

    protected fun OnPlayerListener.onQueueClick(data: PodcastData, callback: PodcastUpdateCallback) =
        queue(data, callback)

    /**
     * Share and article send the given view's data, so that view's updatePlayer must have run
     * first or the empty default is sent.
     */
    protected fun OnPlayerListener.onShareClick(view: BasePlayerExpandedView) = share(view.data)

    protected fun OnPlayerListener.onSpeedClick() = showAdjustPlaybackSpeed()

    protected fun OnPlayerListener.onArticleClick(view: BasePlayerExpandedView) = openArticle(view.data)

    /** The text-to-speech steps take the playing item's index (its position counts from 1). */
    protected fun OnPlayerListener.onPrevButtonClick(view: BasePlayerExpandedView) =
        previous(view.data.position - 1)

    /**
     * For the third item, position 3, next receives index 2, the same index previous would
     * receive.
     */
    protected fun OnPlayerListener.onNextButtonClick(view: BasePlayerExpandedView) =
        next(view.data.position - 1)

    open fun updatePlayer(data: PodcastData) {
        this.data = data
        dateTimeView?.text = data.publicationDate
        // The poster view is not nullable, unlike the other widgets, so the image load is always
        // requested.
        Glide.with(this).load(data.posterImage).into(imgPosterView)
    }

    /** Shows pause while playing, play otherwise, and the spinner while loading. */
    fun updatePlayingState(isPlaying: Boolean, isLoading: Boolean) {
        // Loading hides both play and pause, so a buffering episode shows only the progress view,
        // whatever isPlaying says.
        progressView?.isVisible = isLoading
        pauseView?.isVisible = isPlaying && !isLoading
        playView?.isVisible = !isPlaying && !isLoading
    }

    /** Lets go of what the view holds when the player goes away. */
    open fun dispose() {}
}

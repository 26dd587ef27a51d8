/*
 * Base for mini-player views: subclasses supply the widgets through the abstract getters, any of
 * which may return null, and this class wires their clicks and fills them. Taps reach an
 * OnPlayerListener only after setListener has been called. updatePlayer stores the episode in data
 * and shows its title, date and poster, and updatePlayingState switches between play, pause and
 * the spinner. The next-item helper reads the stored data, so updatePlayer should run before that
 * helper is used.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener
import sg.com.selsadex.platformdata.models.cards.PodcastData

/**
 * The mini player: the playing episode's poster, title and date, play, pause, cast and close.
 * A tap on it opens the full player.
 */
abstract class BasePlayerCollapsedView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Holds an empty PodcastData until updatePlayer replaces it with the episode being shown.
     */
    var data: PodcastData = PodcastData()

    abstract fun getBtnCast(): AppCompatImageButton?
    abstract fun getBtnNext(): AppCompatImageButton?
    abstract fun getCloseView(): View?
    abstract fun getDateTimeView(): AppCompatTextView?
    abstract fun getImgPosterView(): AppCompatImageView?
    abstract fun getPauseView(): View?
    abstract fun getPlayLoadingView(): ProgressBar?
    abstract fun getPlayView(): View?
    abstract fun getTitleView(): AppCompatTextView?

    open fun setListener(listener: OnPlayerListener) {
        // The whole view opens the full player; a child button with its own click listener takes
        // its tap first.
        setOnClickListener { listener.expandedPlayer() }
        getPlayView()?.setOnClickListener { listener.play() }
        getPauseView()?.setOnClickListener { listener.pause() }
        getCloseView()?.setOnClickListener { listener.closePlayer() }
        getBtnCast()?.setOnClickListener { listener.cast() }
    }

    /** The next text-to-speech item after the one playing (position counts from 1). */
    protected fun OnPlayerListener.onNextClicked() = next(data.position - 1)

    open fun updatePlayer(data: PodcastData) {
        this.data = data
        getTitleView()?.text = data.title
        getDateTimeView()?.text = data.publicationDate
        // Glide ties the poster request to this view's host lifecycle; if the subclass gives no
        // poster view, nothing loads.
        getImgPosterView()?.let { Glide.with(this).load(data.posterImage).into(it) }
    }

    /** Shows pause while playing, play otherwise, and the spinner while loading. */
    fun updatePlayingState(isPlaying: Boolean, isLoading: Boolean) {
        // Loading wins over playing: with isPlaying true and isLoading true only the spinner
        // shows; with both false only play shows.
        getPlayLoadingView()?.isVisible = isLoading
        getPauseView()?.isVisible = isPlaying && !isLoading
        getPlayView()?.isVisible = !isPlaying && !isLoading
    }
}

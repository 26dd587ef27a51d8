/*
 * Provides the compact podcast player bar by inflating its layout and handing its child views to
 * BasePlayerCollapsedView through the overridden getters. It adds binding of an ExoPlayer control
 * view, a next button wired to the listener, and per-item rules. Text-to-speech items hide the
 * cast button and show next, greyed out on the last item, while other items hide next.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastPlayerCollapsedViewImpl : BasePlayerCollapsedView {

    /**
     * Both constructors inflate the same layout into this view, so the children exist before any
     * getter runs.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_podcast_player_collapsed, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_podcast_player_collapsed, this)
    }

    /**
     * SRC_IN tinting swaps the icon colour but keeps its shape, and each call creates a new
     * filter.
     */
    private fun getDisabledColorFilter(): ColorFilter = PorterDuffColorFilter(
        context.getColor(R.color.podcast_mini_player_icon_disabled),
        PorterDuff.Mode.SRC_IN
    )

    private fun getEnabledColorFilter(): ColorFilter = PorterDuffColorFilter(
        context.getColor(R.color.podcast_mini_player_next_icon),
        PorterDuff.Mode.SRC_IN
    )

    private fun getPlayerController(): PlayerControlView? =
        this.findViewById(R.id.playerController)

    /**
     * Each getter calls findViewById again on every use and returns null when the layout lacks
     * that id.
     */
    override fun getBtnCast(): AppCompatImageButton? = this.findViewById(R.id.btnConnectedDevice)
    override fun getBtnNext(): AppCompatImageButton? = this.findViewById(R.id.btnNext)
    override fun getCloseView(): View? = this.findViewById(R.id.closeBtn)
    override fun getDateTimeView(): AppCompatTextView? = this.findViewById(R.id.txtDateTime)
    override fun getImgPosterView(): AppCompatImageView? =
        this.findViewById(R.id.imgPodcastPlayingPoster)

    override fun getPauseView(): View? = this.findViewById(R.id.btnPause)
    override fun getPlayLoadingView(): ProgressBar? = this.findViewById(R.id.loadingPlayPodcast)
    override fun getPlayView(): View? = this.findViewById(R.id.btnPlay)
    override fun getTitleView(): AppCompatTextView? = this.findViewById(R.id.txtTitle)

    fun bindExoPlayer(player: Player) {
        // Rebinds only for a different player so an attached player is not set again; a negative
        // showTimeoutMs keeps the controls from hiding themselves.
        if (getPlayerController()?.player != player) {
            getPlayerController()?.apply {
                showTimeoutMs = -1
                this.player = player
            }
        }
    }

    /**
     * Detaching lets the control view stop following a player that is released or replaced.
     */
    fun unbindExoPlayer() {
        getPlayerController()?.player = null
    }

    /**
     * The base class registers the shared click handlers, and this adds the next button, which
     * only this layout has.
     */
    override fun setListener(listener: OnPlayerListener) {
        super.setListener(listener)
        getBtnNext()?.setOnClickListener {
            listener.onNextClicked()
        }
    }

    override fun updatePlayer(data: PodcastData) {
        // The base class fills the shared views first, and these rules then adjust the cast and
        // next buttons for the item's type.
        super.updatePlayer(data)
        getBtnCast()?.isVisible = data.podcastType != PodcastType.TTS.toValue()
        if (data.podcastType == PodcastType.TTS.toValue()) {
            // Only the colour signals the last item, so next stays visible and clickable; for
            // example the last text-to-speech item shows a grey next button and no cast button.
            if (data.isLast) {
                getBtnNext()?.colorFilter = getDisabledColorFilter()
            } else {
                getBtnNext()?.colorFilter = getEnabledColorFilter()
            }
            getBtnNext()?.isVisible = true
        } else {
            getBtnNext()?.isVisible = false
        }
    }
}

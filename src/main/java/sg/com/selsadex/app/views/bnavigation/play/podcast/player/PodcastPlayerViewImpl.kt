/*
 * Builds and drives the podcast player screen from one view binding. inflate creates the mini and
 * full player views, adds them to their containers, sets up two Compose panels and then starts
 * collapsed. setListener must follow inflate, because the player views it passes the listener to
 * exist only after inflation. render pushes each PodcastPlayerState into both players,
 * expandPlayer and collapsePlayer swap the containers and track isFullscreen, and dispose unbinds
 * the players and drops every view reference, after which calls through binding do nothing.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.app.databinding.PodcastFragmentPlayerBinding
import sg.com.selsadex.app.views.bnavigation.BaseView
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * The podcast player's view: the mini player, the full player over it, and the playback-speed and
 * text-to-speech playlist panels. Only one of the mini and the full player shows at a time.
 */
class PodcastPlayerViewImpl : BaseView {

    /**
     * Null before inflate and after dispose; methods reach the views through safe calls, so they
     * do nothing then.
     */
    private var binding: PodcastFragmentPlayerBinding? = null
    private var collapsedView: PodcastPlayerCollapsedViewImpl? = null
    private var expandedView: PodcastPlayerExpandedViewImpl? = null
    private var listener: OnPlayerListener? = null
    /**
     * A fixed flow at 1x until setPlaybackSpeed supplies the player's speed; the speed panel
     * collects whatever this field holds when it composes.
     */
    private var playbackSpeed: StateFlow<Float> = MutableStateFlow(1f)
    /**
     * Compose state read by the playlist panel, so assigning a new list redraws it.
     */
    private val ttsPlaylist = mutableStateOf<List<TextToSpeechPlaylistItem>>(emptyList())

    var isFullscreen = false
        private set

    /** The space below the mini player, above the screen's bottom navigation or ad. */
    var collapseContainerBottomMargin: Int
        get() = (binding?.collapseContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        set(value) {
            // Before inflate nothing changes, and the getter reads 0 when there is no binding or
            // no margin params.
            binding?.collapseContainer?.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = value }
        }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false: the caller attaches the returned root.
        val binding = PodcastFragmentPlayerBinding.inflate(inflater, container, false)
        this.binding = binding
        val context = binding.root.context
        collapsedView = PodcastPlayerCollapsedViewImpl(context).also { binding.collapseContainer.addView(it) }
        expandedView = PodcastPlayerExpandedViewImpl(context).also { binding.expandedContainer.addView(it) }
        // The speed panel applies the chosen speed to playback and then saves it, only once the
        // change is finished.
        binding.adjustSpeedLayout.setContent {
            val speed by playbackSpeed.collectAsState()
            PodcastAdjustSpeedScreen(
                speed = speed,
                onClickCloseButton = { binding.adjustSpeedLayout.isVisible = false },
                onValueChangeFinished = {
                    listener?.setPlaybackSpeed(it)
                    listener?.savePlaybackSpeed(it)
                }
            )
        }
        binding.ttsPlaylistLayout.setContent {
            TextToSpeechPlaylistScreen(
                items = ttsPlaylist.value,
                onClickItem = { articleId, index -> listener?.onClickTextToSpeechPlaylistItem(articleId, index) },
                onClickCloseButton = { binding.ttsPlaylistLayout.isVisible = false }
            )
        }
        // Sets the starting layout: mini player shown, full player and both panels hidden,
        // isFullscreen false.
        collapsePlayer()
        return binding.root
    }

    fun setListener(listener: OnPlayerListener) {
        this.listener = listener
        collapsedView?.setListener(listener)
        expandedView?.setListener(listener)
    }

    fun setPlaybackSpeed(speed: StateFlow<Float>) {
        playbackSpeed = speed
    }

    /** Shows the episode of [state] in both players, with play or pause, and binds their progress to [player]. */
    fun render(state: PodcastPlayerState, player: Player?) {
        // Every state except Idle carries an episode; Idle yields null, so both players keep
        // showing the last episode.
        val data = when (state) {
            is PodcastPlayerState.Playing -> state.data
            is PodcastPlayerState.Pause -> state.data
            is PodcastPlayerState.Buffering -> state.data
            is PodcastPlayerState.Loaded -> state.data
            is PodcastPlayerState.Ended -> state.data
            is PodcastPlayerState.Dequeued -> state.data
            is PodcastPlayerState.Error -> state.data
            PodcastPlayerState.Idle -> null
        }
        data?.let {
            collapsedView?.updatePlayer(it)
            expandedView?.updatePlayer(it)
        }
        // Only Playing counts as playing and only Buffering as loading; Pause, Ended or Error set
        // both to false and show the play button.
        val isPlaying = state is PodcastPlayerState.Playing
        val isLoading = state is PodcastPlayerState.Buffering
        collapsedView?.updatePlayingState(isPlaying, isLoading)
        expandedView?.updatePlayingState(isPlaying, isLoading)
        // A null player leaves any earlier binding in place.
        player?.let {
            collapsedView?.bindExoPlayer(it)
            expandedView?.bindExoPlayer(it)
        }
    }

    fun expandPlayer() {
        isFullscreen = true
        binding?.run {
            collapseContainer.isVisible = false
            expandedContainer.isVisible = true
        }
    }

    /**
     * Collapsing also hides both panels, so the full player reopens with them closed.
     */
    fun collapsePlayer() {
        isFullscreen = false
        binding?.run {
            expandedContainer.isVisible = false
            adjustSpeedLayout.isVisible = false
            ttsPlaylistLayout.isVisible = false
            collapseContainer.isVisible = true
        }
    }

    fun showAdjustSpeedLayout() {
        binding?.adjustSpeedLayout?.isVisible = true
    }

    fun showTimer(@StringRes title: Int) {
        expandedView?.txtTimer?.setText(title)
    }

    fun renderTextToSpeechPlaylist(items: List<TextToSpeechPlaylistItem>) {
        // toList copies the list, so later changes to the caller's list do not reach the state; a
        // list equal to the current one causes no redraw.
        ttsPlaylist.value = items.toList()
    }

    fun showTextToSpeechPlaylist() {
        binding?.ttsPlaylistLayout?.isVisible = true
    }

    /**
     * The players are unbound before their references are dropped; after this binding is null and
     * the other methods do nothing until inflate runs again.
     */
    fun dispose() {
        collapsedView?.unbindExoPlayer()
        expandedView?.unbindExoPlayer()
        expandedView?.dispose()
        collapsedView = null
        expandedView = null
        binding = null
    }
}

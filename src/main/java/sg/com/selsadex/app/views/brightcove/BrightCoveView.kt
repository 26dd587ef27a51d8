/*
 * Contract for a Brightcove player view that inflates its layout, takes a status callback, pauses
 * and disposes playback, and receives state changes and view-model actions.
 */
package sg.com.selsadex.app.views.brightcove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import sg.com.selsadex.app.views.brightcove.usecase.VideoPlayerEventStatusCallBack

interface BrightCoveView {

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun setCallBack(callBack: VideoPlayerEventStatusCallBack)
    fun pauseVideo()
    fun dispose()

    /**
     * The position getter and setter default to doing nothing, with the getter returning 0 until
     * overridden.
     */
    fun getVideoPlaybackPosition() : Long {
        return 0L
    }
    fun setVideoPlaybackPosition(currentPosition: Long) = Unit

    fun changeState(state: State)

    /** An action of BrightCoveViewModel, as the player screen observes it. */
    fun onUiAction(action: Any?)

    sealed class State {
        class VideoLoaded(var video: Video) : State()
    }

    /**
     * Results the view model posts: a video to load or an error message.
     */
    sealed class Action {
        class LoadBrightCoveVideo(val video: Video) : Action()
        class OnError(val error: String) : Action()
    }
}

/*
 * Contract for the player view that the activity inflates, feeds state into and disposes. State
 * carries a loaded video into the view, and Action carries a load request or an error message.
 */
package sg.com.selsadex.appbt.views.brightcove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoPlayerEventStatusCallBack

interface BrightCoveView {

    sealed class State {
        /**
         * video is a var, so a VideoLoaded state can be pointed at another video after it is
         * created.
         */
        class VideoLoaded(var video: Video) : State()
    }

    sealed class Action {
        class LoadBrightCoveVideo(val video: Video) : Action()
        class OnError(val error: String) : Action()
    }

    fun setCallBack(callBack: VideoPlayerEventStatusCallBack)

    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun pauseVideo()

    fun changeState(state: State)

    fun dispose()

}

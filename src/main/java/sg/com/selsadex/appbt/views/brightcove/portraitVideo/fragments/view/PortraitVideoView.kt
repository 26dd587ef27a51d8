/*
 * Contract for a single portrait video screen: it is inflated, given its VideoData, told of
 * resume, pause and stop, and reacts to states carrying a loaded Brightcove Video or a changed
 * mute flag.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import sg.com.selsadex.platformdata.models.cards.VideoData

interface PortraitVideoView {
    fun dispose()
    fun initializeVideoData(videoData: VideoData)
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    fun changeState(state: State)
    fun onResumeCalled()
    fun onPauseCalled()
    fun onStopCalled()

    /**
     * The only action asks for a Brightcove Video to be loaded.
     */
    sealed class Action {
        class LoadBrightCoveVideo(val video: Video) : Action()
    }

    sealed class State {
        class VideoLoaded(var video: Video) : State()
        /**
         * isMute is true when sound is off.
         */
        class MuteStateChanged(var isMute: Boolean) : State()
    }

    companion object {
        const val IS_MUTE_ENABLED = "is_mute_enabled"
    }
}

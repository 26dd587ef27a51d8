/*
 * Contract for a single portrait video view. The host inflates it, hands it VideoData, forwards
 * pause, resume and stop events, and pushes State updates for the mute flag and the loaded video.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import sg.com.selsadex.platformdata.models.cards.VideoData

interface PortraitVideoView {
    sealed class  Action {
        class  LoadBrightCoveVideo(val video: Video) : Action()
    }

    sealed class State {
        /**
         * isMute and video are var, so a holder can change them after the state is built.
         */
        class MuteStateChanged(var isMute: Boolean): State()
        class VideoLoaded(var video: Video): State()
    }
   fun changeState(state: State)
   fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    fun dispose()
    fun onPauseCalled()
    fun onResumeCalled()
    fun onStopCalled()
    fun initializeVideoData(videoData: VideoData)

    companion object {
        const val IS_MUTE_ENABLED = "is_mute_enabled"
    }
}

/*
 * Sets the contract for a view that shows one Brightcove short video: inflating its layout,
 * loading or preloading a Video, controlling playback and releasing it on recycle or dispose.
 * Results arrive through changeState as either a loaded video or an error, and playback status
 * goes to the callback given with setCallBack.
 */
package sg.com.selsadex.app.views.shortvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video

interface ShortVideoView {

    /**
     * The sealed hierarchy lets a `when` over State cover VideoLoaded and Error exhaustively, with
     * no else branch.
     */
    sealed class State {
        class VideoLoaded(
            var video: Video
        ) : State()

        class Error(val exception: Exception) : State()
    }

    sealed class Action {
        class LoadBrightCoveVideo(val video: Video) : Action()
        class OnError(val error: String) : Action()
    }

    /**
     * By default this reads 0 and ignores writes, so an implementation must override both
     * accessors to keep a resume position.
     */
    var videoPlaybackPosition: Long
        get() {
            return 0
        }
        set(value) {}

    val currentPosition: Long
    val videoDuration: Long
    val videoCurrentPosition: Long
    val currentVideo: Video?

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun playVideo(duration: Long)
    fun pauseVideo()
    fun replayVideo()
    fun stopPlayback()
    fun changeState(state: ShortVideoView.State)
    fun dispose()
    fun preloadVideo(video: Video)
    fun setCallBack(callBack: ShortVideoPlayerEventStatusCallBack)
    fun shortVideoError(exception: Exception)
    fun updateFrom(newFrom:String)
    fun setSelectedToPlay(selected: Boolean)
    fun onViewRecycled()
    fun releaseVideo()
}

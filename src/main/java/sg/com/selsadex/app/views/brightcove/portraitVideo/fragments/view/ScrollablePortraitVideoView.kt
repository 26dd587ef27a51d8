/*
 * Contract for the pager screen of portrait videos. inflate needs the hosting Fragment, submitList
 * supplies the videos and the id to show first, and Closed is the only State.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sg.com.selsadex.platformdata.models.cards.VideoData

interface ScrollablePortraitVideoView {

    sealed class  State {
        object Closed: State()
    }

    fun inflate(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun changeState(state: State)
    fun dispose()
    fun setCloseClickListener(closeClickListener: View.OnClickListener)
    /**
     * selectedVideoID is compared with each VideoData.videoId to pick the starting page.
     */
    fun submitList(videoList: ArrayList<VideoData>, selectedVideoID: String)
}

/*
 * Contract for the scrollable portrait video screen, which is inflated with its host fragment,
 * filled with a list of videos plus the ID to open on, and closed through a state or through
 * dispose.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sg.com.selsadex.platformdata.models.cards.VideoData

interface ScrollablePortraitVideoView {
  fun dispose()
  fun inflate(
    fragment: Fragment,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View?
  fun submitList(videoList: ArrayList<VideoData>, selectedVideoID: String)
  fun changeState(state: State)
  fun setCloseClickListener(closeClickListener: View.OnClickListener)
  sealed class State {
    // Closed is the only state, held as a single shared object.
    object Closed : State()
  }

}

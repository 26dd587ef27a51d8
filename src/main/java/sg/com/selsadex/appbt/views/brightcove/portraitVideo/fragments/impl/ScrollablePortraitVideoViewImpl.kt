/*
 * Hosts a pager of portrait videos for a fragment and keeps the view and adapter it builds.
 * inflate creates the layout and attaches a PortraitVideoAdapter to the pager. Later calls find
 * their widgets through that stored view, so setCloseClickListener and the pager jump in
 * submitList do nothing if they run before inflate or after dispose. dispose releases the adapter
 * and drops the view and listener references, and changeState(Closed) leads to the same cleanup.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.adapters.PortraitVideoAdapter
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoViewImpl : ScrollablePortraitVideoView {

  private var inflatedView: View? = null
  private var adapter: PortraitVideoAdapter? = null
  private var closeClickListener: View.OnClickListener? = null

  override fun inflate(
    fragment: Fragment,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    inflatedView =
      inflater.inflate(R.layout.fragment_portrait_scrollable_video, container, false)
    // The adapter is created only when inflation gave a view, so a null view leaves the adapter
    // null and later list submissions are ignored.
    inflatedView?.let {
      adapter = PortraitVideoAdapter(fragment)
      val pager: ViewPager2? = it.findViewById(R.id.scrollablePortraitVideoPager)
      pager?.adapter = adapter
    }
    return inflatedView
  }

  override fun setCloseClickListener(closeClickListener: View.OnClickListener) {
    this.closeClickListener = closeClickListener
    // The close button is looked up in the stored view, so the listener is attached only if the
    // layout is already inflated and still held.
    closeClickListener.also { _ ->
      val closeButton = inflatedView?.findViewById<ImageView>(R.id.closePortraitPlayer)
      closeButton?.setOnClickListener(closeClickListener)
    }
  }

  override fun submitList(videoList: ArrayList<VideoData>, selectedVideoID: String) {
    adapter?.submitList(videoList)
    // indexOfFirst gives -1 when no video has the ID; for example, IDs [a, b, c] with "b" selected
    // give index 1.
    val selectedVideoIndex = videoList.indexOfFirst { it.videoId == selectedVideoID }
    inflatedView?.findViewById<ViewPager2>(R.id.scrollablePortraitVideoPager)
      ?.setCurrentItem(selectedVideoIndex)
    adapter?.notifyDataSetChanged()
  }

  override fun changeState(state: ScrollablePortraitVideoView.State) {
    when(state) {
      is ScrollablePortraitVideoView.State.Closed -> dispose()
    }
  }

  /**
   * The adapter reference is kept after disposal, so a later submitList still reaches the adapter
   * but not the pager.
   */
  override fun dispose() {
    adapter?.dispose()
    inflatedView = null
    closeClickListener = null
  }
}

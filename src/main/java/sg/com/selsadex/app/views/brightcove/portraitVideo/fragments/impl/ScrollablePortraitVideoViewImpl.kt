/*
 * Builds the scrollable portrait video screen. inflate creates the view binding and a
 * PortraitVideoAdapter bound to the hosting fragment, attaches it to the pager and returns the
 * root view. submitList then gives the videos to the adapter and moves the pager to the selected
 * one. Closing, through changeState(Closed) or dispose, disposes the adapter. inflate must run
 * before setCloseClickListener or submitList, because they read the lateinit binding.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sg.com.selsadex.app.databinding.FragmentPortraitScrollableVideoBinding
import sg.com.selsadex.app.views.brightcove.portraitVideo.adapters.PortraitVideoAdapter
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoViewImpl : ScrollablePortraitVideoView {

    private lateinit var binding: FragmentPortraitScrollableVideoBinding
    private var adapter: PortraitVideoAdapter? = null
    private var closeClickListener:  View.OnClickListener? = null
    /**
     * The when is exhaustive over the sealed State, so adding a state forces a new branch here.
     */
    override fun changeState(state: ScrollablePortraitVideoView.State) {
        return when(state) {
            is ScrollablePortraitVideoView.State.Closed -> dispose()
        }
    }

    override fun dispose() {

        this.adapter?.dispose()
        closeClickListener = null
    }

    override fun inflate(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPortraitScrollableVideoBinding.inflate(inflater, container, false)
        adapter = PortraitVideoAdapter(fragment)
        binding.scrollablePortraitVideoPager?.adapter = adapter
        return binding.root
    }

    override fun setCloseClickListener(closeClickListener: View.OnClickListener) {
        this.closeClickListener  = closeClickListener
        binding?.closePortraitPlayer?.setOnClickListener(closeClickListener)
    }

    override fun submitList(videoList: ArrayList<VideoData>,selectedVideoID: String) {
        adapter?.submitList(videoList)
        // Stays -1 when no video's id matches selectedVideoID, and that value is still passed to
        // setCurrentItem. Example: ids a, b, c with b selected give index 1.
        var index = -1
        for ((position, item) in videoList.withIndex()) {
            if (item.videoId == selectedVideoID) {
                index = position
                break
            }
        }
        binding?.scrollablePortraitVideoPager?.setCurrentItem(index)
        adapter?.notifyDataSetChanged()
    }
}

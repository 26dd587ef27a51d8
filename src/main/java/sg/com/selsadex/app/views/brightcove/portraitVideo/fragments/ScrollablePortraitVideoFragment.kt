/*
 * Shows a scrollable set of portrait videos. newInstance stores the list and the id of the video
 * to open in the arguments, and onCreateView reads both back and submits them to the injected
 * ScrollablePortraitVideoView. A CloseClickListener built from the hosting activity and the view
 * handles closing. onDestroyView drops the list and disposes the view.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView
import sg.com.selsadex.app.views.brightcove.portraitVideo.listeners.CloseClickListener
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoFragment : Fragment() {

    private val videoView: ScrollablePortraitVideoView by inject()
    var videoDataModels: ArrayList<VideoData>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = videoView.inflate(this, inflater, container, savedInstanceState)
        videoView.setCloseClickListener(CloseClickListener(requireActivity(), videoView))

        // Both arguments are required: a fragment created without newInstance, or with either key
        // missing, throws NullPointerException here.
        videoDataModels = arguments?.getParcelableArrayList<VideoData>(VIDEO_DATA_MODEL_KEYS)!!
        val selectedVideoID = arguments?.getString(KEY_SELECTED_VIDEO_ID)!!
        // The view receives a new ArrayList copy, so later changes to the view's list do not alter
        // videoDataModels, and the reverse holds as well.
        videoDataModels?.let { videoView.submitList(ArrayList(it), selectedVideoID) }

        return view
    }

    override fun onDestroyView() {
        // Clearing the field before dispose means a view recreated later reads the list from the
        // arguments again.
        videoDataModels = null
        videoView.dispose()
        super.onDestroyView()
    }

    companion object {

        const val VIDEO_DATA_MODEL_KEYS = "video_data_models"
        const val KEY_SELECTED_VIDEO_ID = "selected_video_id"

        fun newInstance(
            videoData: ArrayList<VideoData>,
            selectedVideoID: String,
        ): ScrollablePortraitVideoFragment {
            val fragment = ScrollablePortraitVideoFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(VIDEO_DATA_MODEL_KEYS, videoData)
            bundle.putString(KEY_SELECTED_VIDEO_ID, selectedVideoID)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows one video in portrait form. newInstance packs a VideoData into the arguments, and
 * onCreateView reads it back, hands it to the injected PortraitVideoView and asks the
 * PortraitVideoViewModel to load it by its videoId. Each lifecycle callback is forwarded to the
 * view, so playback follows the fragment. It pauses on pause or when a podcast starts playing,
 * stops on stop, resumes with the current mute status, and is disposed together with the view
 * hierarchy.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.casting.PodcastPlayerEventBus
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus
import sg.com.selsadex.app.data.interceptors.Connectivity
import sg.com.selsadex.app.utils.service.CoverStateObserver
import sg.com.selsadex.appbt.utils.showCustomToast
import sg.com.selsadex.app.views.brightcove.portraitVideo.PortraitVideoViewModel
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.app.views.brightcove.usecase.VideoAudioMuteManager
import sg.com.selsadex.platformdata.models.cards.VideoData
import timber.log.Timber

class PortraitVideoFragment : Fragment() {

    internal val videoView: PortraitVideoView by inject()
    /**
     * Filled from the arguments in onCreateView. It stays null when the bundle lacks
     * VIDEO_DATA_MODEL_KEY, and then only the log lines read it.
     */
    var videoData: VideoData? = null
    val videoAudioMuteManager: VideoAudioMuteManager by inject()
    val viewModel: PortraitVideoViewModel by viewModel()
    val podcastPlayerEventBus: PodcastPlayerEventBus by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = videoView.inflate(inflater, container, savedInstanceState)
        // The view is inflated before the arguments are read, so it exists even when no VideoData
        // was passed; in that case nothing is initialized or loaded.
        videoData = arguments?.getParcelable(VIDEO_DATA_MODEL_KEY)
        Timber.d("onCreateView called for video with title: ${videoData?.title}")

        videoData?.let {
            videoView.initializeVideoData(it)
            viewModel.loadVideo(it.videoId)
        }

        viewModel.observeLiveDataAction(this, CoverStateObserver(this, 8))
        // Pause the video when a podcast starts playing
        podcastPlayerEventBus.subscribePodcastEvents(lifecycleScope, {
            // The subscription is scoped to the fragment's lifecycleScope rather than the view's.
            // Only PLAYING triggers a pause, and every other status is ignored.
            if (it == PodcastPlayerStatus.PLAYING) {
                videoView.onPauseCalled()
            }
        })

        return view
    }

    override fun onDestroy() {
        Timber.d("onDestroy called for video with title: ${videoData?.title}")

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases what the view set up in inflate. If the view is later recreated, onCreateView
        // inflates and initializes it again.
        videoView.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        Timber.d("onDetach called for video with title: ${videoData?.title}")

        super.onDetach()
    }

    override fun onPause() {
        Timber.d("onPause called for video with title: ${videoData?.title}")
        // Pausing here stops playback whenever the fragment leaves the resumed state, before the
        // stop step in onStop.
        videoView.onPauseCalled()
        super.onPause()
    }

    override fun onResume() {
        Timber.d("MuteIssue: onResume videoAudioMuteManager :: $videoAudioMuteManager")
        Timber.d("onResume called for video with title: ${videoData?.title}")
        // The mute status is pushed into the view before onResumeCalled, so playback resumes with
        // the mute setting held by VideoAudioMuteManager, which may have changed while this
        // fragment was paused.
        videoView.changeState(PortraitVideoView.State.MuteStateChanged(videoAudioMuteManager.getMuteStatus()))
        videoView.onResumeCalled()
        context?.let {
            // A toast is shown only when there is no connection. Its layout is inflated with the
            // activity's custom_toast_layout as parent, which is null when the activity has no
            // view with that id.
            if (!Connectivity.isConnected(it)) {
                it.showCustomToast(
                    layoutInflater.inflate(
                        R.layout.layout_custom_toast,
                        activity?.findViewById(R.id.custom_toast_layout),

                        )
                )
            }

        }

        super.onResume()
    }

    override fun onStart() {
        Timber.d("onStart called for video with title: ${videoData?.title}")
        super.onStart()
    }

    override fun onStop() {
        Timber.d("onStop called for video with title: ${videoData?.title}")
        // Called after onPauseCalled has already run in onPause, so the view gets pause and stop
        // as separate steps.
        videoView.onStopCalled()
        super.onStop()
    }

    companion object {

        const val VIDEO_DATA_MODEL_KEY = "video_data_model"

        /**
         * Puts the video in the arguments bundle instead of a constructor parameter, so the system
         * can rebuild the fragment with the same data; the key must match the one read in
         * onCreateView.
         */
        fun newInstance(videoData: VideoData): PortraitVideoFragment {
            val fragment = PortraitVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable(VIDEO_DATA_MODEL_KEY, videoData)
            fragment.arguments = bundle
            return fragment
        }
    }
}

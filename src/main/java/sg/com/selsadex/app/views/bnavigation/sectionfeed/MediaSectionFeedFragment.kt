/*
 * Shows a media section feed that plays its visible videos and, on phones, opens the current video
 * in a full-screen landscape player when the device is tilted sideways. onCreate registers a
 * result launcher and publishes it in the companion, onViewCreated builds the orientation
 * listener, onResume re-publishes the launcher, enables the listener and pushes any returned
 * playhead to the root view, and onPause disables it again. The companion fields are shared by
 * every instance, so the most recently created or resumed fragment owns the launcher. Observers
 * route mute, playhead and click updates from the play section view model into the root view.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastMediaFragmentObserver
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.app.views.brightcove.OrientationMode
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment

class MediaSectionFeedFragment : SectionFeedFragment() {
    /**
     * Both view models are scoped to the activity, so other fragments of the same activity see the
     * same objects.
     */
    private val podcastActionViewModel: PodcastActionVM by activityViewModel()
    private val playSectionViewModel: PlaySectionViewModel by activityViewModel()
    private val settingsVideoAutoplayUseCase by inject<SettingsVideoAutoplayUseCase>()

    /**
     * Assigned only in registerObservers, so onDestroy checks isInitialized before unobserving.
     */
    private lateinit var podcastMediaFragmentObserver: PodcastMediaFragmentObserver

    /**
     * Kept apart from the companion launcher so onDestroy can tell whether the shared slot still
     * holds this fragment's launcher.
     */
    private var ownResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * UNDEFINED means the next sensor reading becomes the baseline and cannot trigger a launch.
     */
    private var orientationMode = OrientationMode.UNDEFINED
    /**
     * Built in onViewCreated, so onPause and onResume rely on the view having been created first.
     */
    private lateinit var orientationEventListener: OrientationEventListener

    override val visibleScreen: VisibleScreen
        get() = VisibleScreen.MediaSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = this

        // The launcher is kept in the companion, so launchLandscapeVideo uses the one from the
        // most recently created or resumed fragment.
        ownResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra gives an empty id, which onResume treats as nothing to restore.
                val updatedVideoId : String =
                    result.data?.getStringExtra("videoId") ?:""
                val updatedPlayhead = result.data?.getLongExtra("videoPlaybackPosition", 0) ?:0
                // Written to the companion, where onResume reads it back after the player activity
                // returns.
                videoId = updatedVideoId
                videoPlaybackPosition = updatedPlayhead
            }
        }
        resultLauncher = ownResultLauncher
    }

    override fun onDestroy() {
        super.onDestroy()

        // reset
        instance = null
        // The identity check clears the slot only if no newer fragment has replaced it, so a newer
        // fragment's launcher is not dropped.
        if (resultLauncher === ownResultLauncher)
            resultLauncher = null

        if (this::podcastMediaFragmentObserver.isInitialized)
            podcastVM.unobservePodcastPlayerState(podcastMediaFragmentObserver)
    }

    override fun onPause() {
        super.onPause()

        // Only the play-section type stops its videos here, while onResume plays visible videos
        // for every type.
        if (fragmentType == SectionFragmentType.BH_PLAY_SEC_FRAGMENT) {
            rootView.stopVisibleVideos()
        }

        if (!Utils.isTablet())
            orientationEventListener.disable()

        // Resetting makes the first reading after resume a fresh baseline, so a tilt made while
        // paused does not open the player.
        orientationMode = OrientationMode.UNDEFINED
    }

    override fun onResume() {
        super.onResume()

        viewModel.sendPlayAnalytic()

        resultLauncher = ownResultLauncher

        // orientation is only tracked on phones with video autoplay enabled
        val isOrientationOn = orientationEventListener.canDetectOrientation()
        // canDetectOrientation is false on devices without a usable sensor, and the listener then
        // stays disabled.
        if (isOrientationOn && !Utils.isTablet() && settingsVideoAutoplayUseCase.isVideoAutoplayEnabled())
            orientationEventListener.enable()

        // restore the playhead of the video last played in landscape
        if (videoId.isNotEmpty())
            // The companion id is not cleared here, so the same playhead is pushed again on each
            // resume until a new result overwrites it.
            rootView.updateVideoPlayheadList(
                mapOf(
                    Pair(videoId, videoPlaybackPosition)
                )
            )

        rootView.playVisibleVideos()

        viewModelSectionFeed.syncLocalPodcastData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // opens the current video in landscape when the device is rotated sideways
        orientationEventListener = object : OrientationEventListener(requireActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            // The angle runs from 0 to 359 degrees, or is -1 when the device lies flat, and -1
            // falls into OTHERS; for example 270 gives LANDSCAPE and 90 gives REVERSE_LANDSCAPE.
            override fun onOrientationChanged(angle: Int) {
                // angles between the ranges count as OTHERS
                val orientation = when (angle) {
                    in 0..45, in 315..359 -> OrientationMode.PORTRAIT
                    in 65..115 -> OrientationMode.REVERSE_LANDSCAPE
                    in 155..205 -> OrientationMode.REVERSE_PORTRAIT
                    in 245..295 -> OrientationMode.LANDSCAPE
                    else -> OrientationMode.OTHERS
                }

                if (orientationMode == OrientationMode.UNDEFINED)
                    orientationMode = orientation

                // Launching only on a change stops repeated readings of the same sideways angle
                // from reopening the player; the system auto-rotate setting must also be on.
                if (orientation != orientationMode && isAutoRotateOn()) {
                    // An empty id on the root view means no video is current, so nothing is
                    // launched.
                    if (rootView.videoId.isNotEmpty()) {
                        // This fragment is resumed while it listens, so its own launcher is live.
                        resultLauncher = ownResultLauncher
                        when (orientation) {
                            OrientationMode.LANDSCAPE -> {
                                launchLandscapeVideo(requireContext(), rootView.videoId, rootView.videoPlaybackPosition)
                            }
                            OrientationMode.REVERSE_LANDSCAPE -> {
                                launchLandscapeVideo(requireContext(), rootView.videoId, rootView.videoPlaybackPosition)
                            }
                            else -> {}
                        }
                    }
                }
                // Updated even when nothing launches, so PORTRAIT at 30, then OTHERS at 60, then
                // REVERSE_LANDSCAPE at 90 still counts as a change and launches once.
                orientationMode = orientation
            }
        }
    }

    override fun registerListeners() {
        // Nothing is registered while the fragment has no context; inside the block this is the
        // Context.
        context?.run {
            // component init
            rootView.setOnSectionFeedViewListener(SectionFeedViewListener(this, viewModel))
            // The same view model fills several listener roles, and the fifth slot is passed as
            // null.
            val listeners = ArticleFeedClickListeners(
                this@MediaSectionFeedFragment,
                viewModel,
                viewModel,
                viewModel,
                null,
                viewModel,
                playSectionViewModel
            )
            rootView.setOnAdapterClickListener(listeners, listeners)
            rootView.setWebViewCallback(
                WebViewCallback(
                    this@MediaSectionFeedFragment
                )
            )
            rootView.setOnPodcastListener(PodcastListenerImpl(viewModel))
            rootView.setOnClickPlaylistListener {
                launchPlaylist(this@MediaSectionFeedFragment)
            }

        }
    }

    override fun registerObservers() {
        super.registerObservers()

        // The observer is kept in a field so onDestroy can unobserve this same object.
        podcastMediaFragmentObserver = PodcastMediaFragmentObserver(viewModel, rootView)
        podcastVM.observePodcastPlayerState(viewLifecycleOwner, podcastMediaFragmentObserver)

        playSectionViewModel.observeVideoAudioMuteUnmuteValue(viewLifecycleOwner) { option ->
            rootView.updateAutoPlayVideoAudioOption(option)
        }

        // Each entry of the position map is pushed to the root view on its own, as a single-entry
        // map.
        playSectionViewModel.observePlayheadPositionListLiveData(viewLifecycleOwner) { positions -> positions.entries.forEach { pair ->
            val videoId = pair.key
            val newDuration = pair.value

            rootView.updateVideoPlayheadList(mapOf(Pair(videoId, newDuration)))
        } }

        // The article update runs after the delay of 450 passed to runOnUIThread, not at once.
        playSectionViewModel.clickedPosition.observe(viewLifecycleOwner) { position ->
            runOnUIThread(450) {
                rootView.updateArticle(position = position, isNewResight = true)
            }
        }
    }

    private fun isAutoRotateOn(): Boolean {
        // A value of 1 means system auto-rotate is on; a missing setting reads as 0 and counts as
        // off.
        return Settings.System.getInt(context?.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    companion object {
        const val KEY_SECTION = "views.sectionfeed.key_section"
        const val KEY_TYPE = "views.sectionfeed.key_type"

        const val KEY_FRAGMENT_TYPE = "view.sectionfeed.key_fragment_type"
        const val KEY_POSITION = "view.sectionfeed.key_position"

        /**
         * These two hold the last result from the landscape player and are shared by all
         * instances.
         */
        var videoId: String = ""
        var videoPlaybackPosition = 0L
        var resultLauncher : ActivityResultLauncher<Intent>? = null

        /**
         * The feed type is stored by its int value and the section as a Parcelable.
         */
        fun createSectionBundle(section: Section, type: FeedType): Bundle {
            return Bundle().also { bundle ->
                bundle.putInt(KEY_TYPE, type.value)
                bundle.putParcelable(KEY_SECTION, section)
            }
        }

        fun startFragment(navController: NavController, section: Section, type: FeedType) {
            navController.navigate(
                R.id.navigation_media_section_feed,
                createSectionBundle(section, type),
            )
        }

        /**
         * Builds the same bundle as startFragment, plus the child position and fragment type.
         */
        fun newInstance(section: Section, type: FeedType, childPosition: Int, fragmentType: SectionFragmentType): MediaSectionFeedFragment {
            return MediaSectionFeedFragment().apply {
                arguments = createSectionBundle(section, type).apply {
                    putInt(KEY_POSITION, childPosition)
                    putSerializable(KEY_FRAGMENT_TYPE, fragmentType)
                }
            }
        }

        /**
         * Set in onCreate and cleared in onDestroy by whichever instance is destroyed.
         */
        var instance: MediaSectionFeedFragment? = null
        val isInstanceInitialized: Boolean
            get() = instance != null


        /**
         * The extra keys match those read back in the result callback registered in onCreate.
         */
        fun launchLandscapeVideo(context: Context, videoID: String, playbackPosition: Long) {
            val intent = Intent(context, BrightCovePlayerActivity::class.java)
            intent.putExtra("videoId", videoID)
            intent.putExtra("videoPlaybackPosition", playbackPosition)
            // When no live fragment holds a launcher this is null, and the player is not
            // opened.
            resultLauncher?.launch(intent)
        }
    }
}

/*
 * Hosts a full-screen video player: the intent carries a video id and a start position, the view
 * model loads the video, and its actions are forwarded to the injected view. The view reports
 * close, rotate and status events back through a callback, and closing returns the id and the
 * current position as the activity result. On non-tablets, a sensor listener runs while the
 * activity is resumed and follows device rotation when system auto-rotate is on, ignoring one
 * change after a manual rotate. Reconnecting to the network or receiving a new intent reloads the
 * video, and a podcast that starts playing pauses it.
 */
package sg.com.selsadex.app.views.brightcove

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.captioning.BrightcoveCaptionStyle
import com.brightcove.player.management.BrightcoveClosedCaptioningManager
import com.brightcove.player.pictureinpicture.PictureInPictureManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.BuildConfig
import sg.com.selsadex.app.casting.PodcastPlayerEventBus
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.app.data.interceptors.Connectivity
import sg.com.selsadex.app.domains.hideSystemUi
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.brightcove.usecase.VideoPlayerEventStatusCallBack

@StabilityInferred(parameters = 0)
class BrightCovePlayerActivity : AppCompatActivity() {
    private val view: BrightCoveView by inject()
    private val viewModel: BrightCoveViewModel by viewModel()
    /**
     * Assigned in onCreate, so onResume and onPause depend on onCreate having run first.
     */
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Holds the last sensor bucket seen, including UNDEFINED, so an orientation is requested only
     * when the bucket differs from the previous reading.
     */
    private var orientationMode: OrientationMode = OrientationMode.UNDEFINED
    /**
     * Set by a manual rotate so the next qualifying sensor change does not undo the forced
     * orientation, and cleared after that one skip.
     */
    private var skipNextRotation = false
    private val eventBus: PodcastPlayerEventBus by inject()

    companion object {
        const val KEY_VIDEO_ID = "videoId"
        const val KEY_VIDEO_PLAYBACK_POSITION = "videoPlaybackPosition"

        // The caller passes the resume position, and the fade animations are supplied as launch
        // options.
        fun startActivity(context: Context, videoId: String, playbackPosition: Long) {
            val intent = Intent(context, BrightCovePlayerActivity::class.java)
            intent.putExtra(KEY_VIDEO_ID, videoId)
            intent.putExtra(KEY_VIDEO_PLAYBACK_POSITION, playbackPosition)
            val bundle = ActivityOptionsCompat.makeCustomAnimation(
                context,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).toBundle()
            context.startActivity(intent, bundle)
        }
    }

    /**
     * The result holds the original id and the view's live position, and it must be set before
     * super.finish() so the caller receives it.
     */
    override fun finish() {
        Intent().apply {
            putExtra(KEY_VIDEO_ID, intent.getStringExtra(KEY_VIDEO_ID))
            putExtra(KEY_VIDEO_PLAYBACK_POSITION, view.getVideoPlaybackPosition())
            setResult(RESULT_OK, this)
        }
        super.finish()
        // Uses no enter animation and fades this screen out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the system UI again after each configuration change, such as the rotations
        // requested below.
        hideSystemUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.inflate(layoutInflater, null, savedInstanceState))
        // Loads nothing when the id extra is missing.
        intent.getStringExtra(KEY_VIDEO_ID)?.let(viewModel::loadVideo)

        // Registered here and unregistered in onDestroy.
        Connectivity.observeNetworkChanges(this, ::onConnectionStateChanged)
        viewModel.observeLiveDataAction(this, ::onUiActionChanged)

        view.setCallBack(object : VideoPlayerEventStatusCallBack {
            override fun closePlayer() {
                finish()
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun rotateOrientation() {
                //Skip the next orientation changed to retain the orientation
                skipNextRotation = true
                // Flips to the opposite of the current configuration; any other orientation value
                // requests nothing.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT              //force portrait
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE           //force landscape
                }
            }

            override fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus) {
                viewModel.setVideoStatus(videoPlayerStatus)
            }

        })

        orientationEventListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onOrientationChanged(orientation: Int) {
                // Maps degrees to buckets: 30 becomes PORTRAIT and 270 becomes LANDSCAPE, while
                // readings in the gaps such as 130, or the unknown value -1, fall through to
                // UNDEFINED.
                val newOrientation = when (orientation) {
                    in 0..45, in 315..359 -> OrientationMode.PORTRAIT
                    in 155..205 -> OrientationMode.REVERSE_PORTRAIT
                    in 65..115 -> OrientationMode.REVERSE_LANDSCAPE
                    in 245..295 -> OrientationMode.LANDSCAPE
                    else -> OrientationMode.UNDEFINED
                }

                // Acts only on a new, defined bucket while the system auto-rotate setting is 1; a
                // missing setting reads as 0 and blocks rotation.
                if (newOrientation != orientationMode &&
                    newOrientation != OrientationMode.UNDEFINED &&
                    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                ) {
                    // Uses up the skip set by rotateOrientation, leaving the forced orientation in
                    // place for this change.
                    if (skipNextRotation) {
                        skipNextRotation = false
                    } else {
                        when (newOrientation) {
                            OrientationMode.PORTRAIT -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            OrientationMode.LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            OrientationMode.REVERSE_PORTRAIT -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            OrientationMode.REVERSE_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            else -> Unit
                        }
                    }
                }
                // Recorded even when skipped or UNDEFINED, so PORTRAIT, then 130, then 20 requests
                // portrait again after the gap.
                orientationMode = newOrientation
            }
        }

        // Collection is tied to lifecycleScope; only PLAYING pauses the video, and other podcast
        // statuses are ignored.
        eventBus.subscribePodcastEvents(lifecycleScope) { event ->
            when (event) {
                PodcastPlayerStatus.PLAYING -> view.pauseVideo()
                else -> Unit
            }
        }

        // The style is applied through the shared closed-captioning manager below, and the colour,
        // opacity and preset values go to the builder as they stand.
        val captionStyle = BrightcoveCaptionStyle.builder()
            .backgroundColor(Color.parseColor("#000000"))
            .backgroundOpacity(-0x66666667)
            .foregroundColor(Color.parseColor("#FFFFFF"))
            .foregroundOpacity(-1)
            .edgeType(0)
            .edgeColor(Color.parseColor("#000000"))
            .windowColor(0)
            .windowOpacity(0)
            .preset(-1)
            .typeface("arial")
            .fontSize("0.6")
            .build()

        val manager = BrightcoveClosedCaptioningManager.getInstance(this)
        manager.setStyle(captionStyle)
        // Starts from 0 when no position extra was passed.
        view.setVideoPlaybackPosition(intent.getLongExtra(KEY_VIDEO_PLAYBACK_POSITION, 0L))
    }

    // Reloads the current video once the network is available again
    private fun onConnectionStateChanged(isConnected: Boolean) {
        // A lost connection does nothing; only a regained connection reloads the current id.
        if (isConnected) {
            intent.getStringExtra(KEY_VIDEO_ID)?.let(viewModel::loadVideo)
        }
    }

    private fun onUiActionChanged(action: Any?) {
        view.onUiAction(action)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onCreate before the view releases its player.
        Connectivity.unregisterNetworkChanges(this)
        view.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes finish() and the reconnect reload use the new video
        // id.
        setIntent(intent)
        intent?.getStringExtra(KEY_VIDEO_ID)?.let(viewModel::loadVideo)
    }

    override fun onPause() {
        super.onPause()
        // Tablets never enable the listener, so only non-tablets disable it here.
        if (!Utils.isTablet()) {
            orientationEventListener.disable()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Picture-in-picture changes are forwarded to the player's manager only when the build
        // flag is on.
        if (BuildConfig.IS_PIP_ENABLED) {
            PictureInPictureManager.getInstance()
                .onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // When the sensor cannot report orientation, the listener stays off and the activity keeps
        // whatever orientation it already has.
        if (orientationEventListener.canDetectOrientation() && !Utils.isTablet()) {
            orientationEventListener.enable()
        }
    }
}

/*
 * Video player screen: startActivity passes a video id as an extra, and both onCreate and
 * onNewIntent hand it to the view model's loadVideo. The injected BrightCoveView builds the layout
 * and reports player status changes back to the view model through a callback, while view-model
 * commands are observed through CommandObserver. A podcast event subscription tied to
 * lifecycleScope pauses the video whenever a podcast starts playing, and rootView is disposed in
 * onDestroy. Picture-in-picture changes are forwarded to the Brightcove manager only when the
 * build flag enables it.
 */
package sg.com.selsadex.appbt.views.brightcove

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.pictureinpicture.PictureInPictureManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.BuildConfig
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.casting.PodcastPlayerEventBus
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.app.views.brightcove.BrightCoveViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.CommandObserver
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoPlayerEventStatusCallBack

class BrightCovePlayerActivity : BaseActivity() {

    companion object {
        const val KEY_VIDEO_ID = "videoId"

        /**
         * Opens the player with a fade-in/fade-out animation; the id is read back later under
         * KEY_VIDEO_ID.
         */
        fun startActivity(context: Context, videoId: String) {
            val intent = Intent(context, BrightCovePlayerActivity::class.java)
            intent.putExtra(KEY_VIDEO_ID, videoId)
            val options =
                ActivityOptionsCompat.makeCustomAnimation(
                    context, android.R.anim.fade_in, android.R.anim.fade_out
                )
            context.startActivity(intent, options.toBundle())
        }
    }

    internal val rootView: BrightCoveView by inject()
    internal val viewModel: BrightCoveViewModel by viewModel()
    private val podcastPlayerEventBus: PodcastPlayerEventBus by inject()

    override fun finish() {
        super.finish()
        // Replaces the default exit transition with a fade-out and no enter animation for the
        // screen underneath; it is applied right after super.finish().
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            rootView.inflate(
                layoutInflater,
                findViewById<ConstraintLayout>(R.id.container),
                savedInstanceState
            )
        )
        // A missing extra leaves the screen without a loaded video; no error is raised.
        intent.getStringExtra(KEY_VIDEO_ID)?.run {
            viewModel.loadVideo(this)
        }
        viewModel.observeLiveDataAction(this, CommandObserver(this, 2))
        rootView.setCallBack(object : VideoPlayerEventStatusCallBack {
            override fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus) {
                viewModel.setVideoStatus(videoPlayerStatus)
            }
        })
        lifecycleScope.subscribePodcastEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // rootView is injected rather than owned by the layout, so its cleanup is tied to this
        // activity's destruction here.
        rootView.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest video id, then loads
        // that id.
        setIntent(intent)
        intent?.getStringExtra(KEY_VIDEO_ID)?.run {
            viewModel.loadVideo(this)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // When the build flag is off, picture-in-picture changes go no further than the platform's
        // own handling.
        if (!BuildConfig.IS_PIP_ENABLED) return
        PictureInPictureManager.getInstance().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    // Pauses the video whenever a podcast starts playing
    private fun LifecycleCoroutineScope.subscribePodcastEvents() =
        podcastPlayerEventBus.subscribePodcastEvents(this) {
            if (it == PodcastPlayerStatus.PLAYING) rootView.pauseVideo()
        }

    override fun onResume() {
        super.onResume()
        allowScreenOrientation()
    }
}

/*
 * Routes clicks on the player's controls to actions on the shared BrightCoveViewImpl. Each control
 * gets its own listener instance, and the constructor's kind chooses the branch. Playback clicks
 * act on binding.viewBrightcoveVideo, while close and rotate go out through the optional
 * statusCallBack. The speed and caption branches build a Compose menu on demand and tie it to the
 * controller's hide timer: the timer is cancelled while a menu is open and restarted when it
 * closes.
 */
package sg.com.selsadex.app.views.brightcove

import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import java.util.Locale

/**
 * Click listener for the player controls; [kind] selects the control it serves.
 */
class BrightCoveClickListener(private val view: BrightCoveViewImpl, private val kind: Int) : View.OnClickListener {

    /**
     * Index into the caption menu list last picked on this listener; it seeds the menu's selection
     * each time the menu is rebuilt and starts at the fixed first entry.
     */
    private var selectedCaptionIndex = 0

    override fun onClick(clickedView: View) {
        when (kind) {
            // Toggle the controller
            0 -> {
                // Showing the controller restarts the auto-hide timer only while video plays, so a
                // paused player keeps its controls on screen.
                if (view.isControllerVisible) view.hideController() else {
                    view.showController()
                    //dont change the logic of the position in this line
                    if (view.binding.viewBrightcoveVideo.isPlaying) {
                        view.startHideTimer()
                    }
                }
            }

            // Close
            1 -> {
                view.statusCallBack?.closePlayer()

            }

            // Pause
            2 -> {
                view.binding.viewBrightcoveVideo.pause()

            }

            // Play
            3 -> {
                view.binding.viewBrightcoveVideo.start()
            }

            // Replay
            4 -> {
                // Hides the clicked replay control itself before seeking to the start and
                // resuming.
                clickedView.visibility = View.GONE
                view.binding.viewBrightcoveVideo.seekTo(0L)
                view.binding.viewBrightcoveVideo.start()
            }

            // Rewind 10 seconds
            5 -> {
                // Positions are in milliseconds and the target is clamped at zero, so from 4000 ms
                // it is max(-6000, 0) = 0.
                val myRewindPosition =
                    (view.binding.viewBrightcoveVideo.currentPositionLong - 1000 * 10).coerceAtLeast(0L)
                view.binding.viewBrightcoveVideo.seekTo(myRewindPosition)
                view.startHideTimer()

            }

            // Forward 10 seconds
            6 -> {
                val myDuration = view.binding.viewBrightcoveVideo.durationLong
                // Clamped to the duration: at 55000 ms in a 60000 ms video the target is
                // min(65000, 60000) = 60000.
                val myForwardPosition =
                    (view.binding.viewBrightcoveVideo.currentPositionLong + 1000 * 10).coerceAtMost(myDuration)
                view.binding.viewBrightcoveVideo.seekTo(myForwardPosition)
                view.startHideTimer()
            }

            // Rotate
            7 -> {
                view.statusCallBack?.rotateOrientation()
            }

            // Playback speed menu
            8 -> {
                // The menu's visibility serves as its open state: GONE means closed, so this click
                // opens it, and any other state closes it.
                if (view.binding.mediaController.playbackSpeedMenuComposeView.visibility == View.GONE) {
                    // Stops auto-hide so the controller stays up while the menu is open; both
                    // close paths restart the timer.
                    view.cancelHideTimer()
                    view.binding.mediaController.playbackSpeedMenuComposeView.apply {
                        setContent {
                            PlaybackSpeedMenu(
                                playbackSpeedOptions = view.playbackSpeedOptions(),
                                selectedSpeed = view.currentPlaybackSpeed(),
                                onPlaybackSpeedSelected = { speed -> view.setPlaybackSpeed(speed) },
                                onDismiss = {
                                    BrightCoveViewImpl.setMenuVisibility(this, false)
                                    view.startHideTimer()
                                }
                            )
                        }
                        BrightCoveViewImpl.setMenuVisibility(this, true)
                    }
                } else {
                    BrightCoveViewImpl.setMenuVisibility(view.binding.mediaController.playbackSpeedMenuComposeView, false)
                    view.startHideTimer()
                }
            }

            // Caption menu
            else -> {
                if (view.binding.mediaController.captionMenuComposeView.visibility == View.GONE) {
                    view.cancelHideTimer()
                    // The list always starts with a fixed entry with an empty Uri, type and
                    // language, so index 0 exists even when the video has no caption sources.
                    val captionLists = mutableListOf<BrightcoveCaptionData>().apply {
                        add(BrightcoveCaptionData(Uri.EMPTY, "", "关闭", ""))
                    }
                    // A missing captionSources key or a value that is not an ArrayList leaves only
                    // the fixed entry, and elements that are not Pairs are skipped.
                    view.binding.viewBrightcoveVideo.currentVideo.properties["captionSources"]?.let { captionSources ->
                        if (captionSources is ArrayList<*>) {
                            for (caption in captionSources) {
                                if (caption is Pair<*, *>) {
                                    // Each Pair must hold a Uri first and a
                                    // BrightcoveCaptionFormat with a non-null language second, or
                                    // the casts and !! throw; the code is lowercased with
                                    // Locale.ROOT, so EN-SG matches en-sg.
                                    val languageText =
                                        (caption.second as BrightcoveCaptionFormat).language()!!
                                            .lowercase(Locale.ROOT).let {
                                                when (it) {
                                                    "zh-hans" -> "华文"
                                                    "en-sg" -> "English"
                                                    "sq" -> "双语"
                                                    else -> ""
                                                }
                                            }
                                    val captionData = BrightcoveCaptionData(
                                        caption.first as Uri,
                                        (caption.second as BrightcoveCaptionFormat).type(),
                                        languageText,
                                        (caption.second as BrightcoveCaptionFormat).language()
                                    )
                                    // Only the three mapped language codes reach the menu; any
                                    // other code gets an empty label and is dropped here.
                                    if (languageText.isNotEmpty()) {
                                        captionLists.add(captionData)
                                    }
                                }
                            }
                        }
                    }
                    view.binding.mediaController.captionMenuComposeView.apply {
                        setContent {
                            // Selection lives in Compose state for redraws but is copied back to
                            // selectedCaptionIndex, so the next opening highlights the same row.
                            var selectedIndex by remember { mutableIntStateOf(selectedCaptionIndex) }
                            CaptionMenu(captionLists, selectedIndex, onItemSelected = {
                                selectedIndex = it
                                selectedCaptionIndex = it
                                view.selectCaption(captionLists[it])
                            }, onDismiss = {
                                BrightCoveViewImpl.setMenuVisibility(this, false)
                                view.startHideTimer()
                            })
                        }
                        BrightCoveViewImpl.setMenuVisibility(this, true)
                    }
                } else {
                    BrightCoveViewImpl.setMenuVisibility(view.binding.mediaController.captionMenuComposeView, false)
                    view.startHideTimer()
                }
            }

        }
    }
}

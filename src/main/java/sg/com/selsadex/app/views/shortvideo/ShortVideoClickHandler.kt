/*
 * Turns taps on the short-video player's controls into one of seven actions, chosen by the kind
 * fixed at construction: toggling play and pause, read-more, a plain play, replay from the start,
 * share, the playback-speed menu and the caption menu. Every action works on the shared
 * ShortVideoViewImpl, reading and writing its player, binding and listener through a with block.
 * Play, pause and share report durationMs to the listener, so the duration recorded by
 * ShortVideoEventHandler on DID_PLAY must already be set for those reports to carry a real length.
 */
package sg.com.selsadex.app.views.shortvideo

import android.net.Uri
import android.util.Pair
import android.view.View
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import kotlin.time.Duration.Companion.milliseconds
import sg.com.selsadex.app.views.brightcove.BrightcoveCaptionData
import sg.com.selsadex.bigbrother.core.data.ContentType

/**
 * kind never changes after construction; values 0 to 5 pick the first six branches, and any other
 * value, negative ones included, opens the caption menu.
 */
class ShortVideoClickHandler(
    private var shortVideoView: ShortVideoViewImpl,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(shortVideoView) {
            when (kind) {
                0 -> {
                    // The player's own isPlaying decides the direction, so a tap always flips the
                    // current state; updatePlayState runs after pause or start so that it sees the
                    // new state.
                    if (player.isPlaying) {
                        player.pause()
                        updatePlayState()
                        binding.mediaController.buttonPlay.visibility = View.GONE
                        binding.mediaController.pauseOverlay.visibility = View.GONE
                        // The pause is reported with the position read after pausing, which is
                        // where playback stopped.
                        listener.onPlayerPause(
                            contentType = ContentType.SHORT_VIDEO,
                            videoDuration = durationMs.milliseconds,
                            videoCurrentTime = player.currentPositionLong.milliseconds,
                            articleData = articleItem,
                            from = from
                        )
                        // The seekbar thumb is shown while paused and hidden again in the play
                        // branch below.
                        setSeekBarThumbVisibility(true)
                    } else {
                        player.start()
                        updatePlayState()
                        listener.onPlayerPlay(
                            contentType = ContentType.SHORT_VIDEO,
                            videoDuration = durationMs.milliseconds,
                            videoCurrentTime = player.currentPositionLong.milliseconds,
                            articleData = articleItem,
                            from = from
                        )
                        setSeekBarThumbVisibility(false)
                    }
                }
                1 -> {
                    listener.onReadMoreClicked(
                        binding.root.context,
                        articleItem.readMoreUrl,
                        articleItem,
                        from
                    )
                }
                // Unlike the toggle, this starts playback without calling updatePlayState or
                // changing the seekbar thumb.
                2 -> {
                    player.start()
                    listener.onPlayerPlay(
                        contentType = ContentType.SHORT_VIDEO,
                        videoDuration = durationMs.milliseconds,
                        videoCurrentTime = player.currentPositionLong.milliseconds,
                        articleData = articleItem,
                        from = from
                    )
                }
                3 -> {
                    // The clicked view hides itself, then playback restarts from position zero,
                    // and no listener report is made.
                    view.visibility = View.GONE
                    player.seekTo(0L)
                    player.start()
                }
                4 -> {
                    listener.onShareClicked(
                        binding.root.context,
                        contentType = ContentType.SHORT_VIDEO,
                        videoDuration = durationMs.milliseconds,
                        videoCurrentTime = player.currentPositionLong.milliseconds,
                        articleData = articleItem,
                        from = from
                    )
                }
                5 -> {
                    val playbackComposeView: View =
                        binding.mediaController.playbackSpeedMenuComposeView
                    // The menu toggles on its current visibility; its content is set only when
                    // opening, so each opening builds a fresh speed menu for this view.
                    if (playbackComposeView.visibility == View.GONE) {
                        binding.mediaController.playbackSpeedMenuComposeView.setContent {
                            ShortVideoPlaybackSpeedMenuContent(this, binding.mediaController.playbackSpeedMenuComposeView)
                        }
                        ShortVideoViewImpl.setViewVisible(playbackComposeView, true)
                    } else {
                        ShortVideoViewImpl.setViewVisible(playbackComposeView, false)
                    }
                }

                else -> {
                    val captionMenuComposeView: View =
                        binding.mediaController.captionMenuComposeView
                    if (captionMenuComposeView.visibility == View.GONE) {

                        val currentVideo = player.currentVideo
                        val captionLanguages: MutableList<BrightcoveCaptionData?> =
                            ArrayList<BrightcoveCaptionData?>()

                        // CLOSE button is added to the top of caption menu
                        captionLanguages.add(BrightcoveCaptionData(Uri.EMPTY, "", "关闭", ""))


                        // add captions available to selected video
                        (currentVideo.properties["captionSources"] as? java.util.ArrayList<*>)?.forEach {
                            // Only Pair entries are read; if captionSources is missing or is not
                            // an ArrayList, the menu holds just the close entry.
                            if (it is Pair<*, *>) {
                                // The language code is lowercased before matching, so "EN-SG"
                                // becomes "English"; any code other than the three listed maps to
                                // an empty label.
                                val getCaptionLanguages =
                                    when (((it.second as BrightcoveCaptionFormat).language()
                                        .lowercase())) {
                                        "zh-hans" -> "华文"
                                        "en-sg" -> "English"
                                        "sq" -> "双语"
                                        else -> ""
                                    }

                                val brightcoveCaptionData = BrightcoveCaptionData(
                                    it.first as Uri,
                                    (it.second as BrightcoveCaptionFormat).type(),
                                    getCaptionLanguages,
                                    (it.second as BrightcoveCaptionFormat).language()
                                )
                                // Entries with an empty label are dropped, so a source in "fr"
                                // never reaches the menu even though its data object was built.
                                if (getCaptionLanguages.isNotEmpty()) {
                                    captionLanguages.add(brightcoveCaptionData)
                                }

                            }
                        }

                        // The menu receives the close entry first, then the mapped sources in
                        // their original list order.
                        binding.mediaController.captionMenuComposeView.setContent {
                            ShortVideoCaptionMenuContent(captionLanguages, this, binding.mediaController.captionMenuComposeView)
                        }
                        ShortVideoViewImpl.setViewVisible(captionMenuComposeView, true)
                    } else {
                        ShortVideoViewImpl.setViewVisible(captionMenuComposeView, false)
                    }
                }
            }
        }
    }
}

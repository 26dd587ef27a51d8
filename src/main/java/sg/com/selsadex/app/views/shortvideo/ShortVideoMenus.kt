package sg.com.selsadex.app.views.shortvideo

import android.view.View
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.brightcove.BrightcoveCaptionData
import sg.com.selsadex.app.views.brightcove.CaptionMenu
import sg.com.selsadex.app.views.brightcove.PlaybackSpeedMenu
import sg.com.selsadex.theme.AppTheme

/** The speeds the short-video player offers (the playback speed menu's own list). */
private val playbackSpeedOptions = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

/** The page's playback speed menu: a pick sets the player's speed; a pick or a press outside closes it. */
@Composable
internal fun ShortVideoPlaybackSpeedMenuContent(view: ShortVideoViewImpl, menuView: View) {
    AppTheme {
        PlaybackSpeedMenu(
            playbackSpeedOptions = playbackSpeedOptions,
            selectedSpeed = view.playbackSpeed,
            onPlaybackSpeedSelected = { speed ->
                view.changePlayerSpeed(speed)
                ShortVideoViewImpl.setViewVisible(menuView, false)
            },
            onDismiss = { ShortVideoViewImpl.setViewVisible(menuView, false) }
        )
    }
}

/** The page's caption menu (its first entry turns captions off): a pick sets the captions; a pick or a press outside closes it. */
@Composable
internal fun ShortVideoCaptionMenuContent(captions: List<BrightcoveCaptionData?>, view: ShortVideoViewImpl, menuView: View) {
    val options = captions.filterNotNull()
    AppTheme {
        CaptionMenu(
            captionOptions = options,
            selectedIndex = view.selectedCaptionIndex.coerceAtMost(options.lastIndex),
            onItemSelected = { index ->
                view.selectedCaptionIndex = index
                view.updateCaptionOption(options[index])
                ShortVideoViewImpl.setViewVisible(menuView, false)
            },
            onDismiss = { ShortVideoViewImpl.setViewVisible(menuView, false) }
        )
    }
}

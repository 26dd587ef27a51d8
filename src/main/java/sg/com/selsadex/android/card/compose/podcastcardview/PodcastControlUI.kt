/*
 * Small composables draw a podcast card's playback controls: a play/pause panel that hosts caller
 * content after its icon, a duration label, a fixed "Playing Next" label and a close button. None
 * of them hold state. The caller passes the playing status, the text and the click handlers, so
 * each recomposition redraws from those arguments alone.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.theme.AppTheme

/**
 * Draws a 30 dp playback icon first and then the caller's content in the same row, so the content
 * runs in RowScope and can use weight or align. isPlaying picks the icon: true shows the pause
 * drawable with the pause label, and false shows the play drawable with the play label.
 */
@Composable
internal fun PlayerPanelView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    content: @Composable RowScope.() -> Unit = {},
    isPlaying: Boolean = false,
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(AppTheme.dimens.padding_normal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPlaying) {
            Image(
                painter = painterResource(id = R.drawable.ic_video_pause_circle),
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(id = R.string.label_pause),
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_video_play),
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(id = R.string.label_play),
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clickable(onClick = onClick)
            )
        }
        // Keeps the caller's content apart from the icon by the theme's small padding.
        Spacer(modifier = Modifier.width(AppTheme.dimens.padding_small))
        content()
    }
}

/**
 * Shows the duration text exactly as DurationData already formats it, with no formatting done
 * here.
 */
@Composable
internal fun DurationView(
    durationData: DurationData,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle()
) {
    Text(
        text = durationData.formattedDuration,
        modifier = modifier,
        style = style
    )
}

@Composable
internal fun PlayingNextView(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle()
) {
    // The label is a literal rather than a string resource, and small padding is added on top of
    // any caller modifier.
    Text(
        text = "Playing Next",
        modifier = modifier.padding(AppTheme.dimens.padding_small),
        style = style
    )
}

@Composable
internal fun PodcastCloseButtonView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { }
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // IconButton supplies the click handling and touch target, while the image inside only
        // sizes itself to its own drawable.
        IconButton(onClick = onClick, content = {
            Image(
                painter = painterResource(id = R.drawable.ic_video_cancel),
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(id = R.string.content_desc_cross_button),
                modifier = Modifier
                    .wrapContentSize()
            )
        })
    }
}

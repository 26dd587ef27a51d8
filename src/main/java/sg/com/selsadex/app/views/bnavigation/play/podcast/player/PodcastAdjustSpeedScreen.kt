/*
 * Shows a playback-speed panel for the podcast player, made of a title bar with a close icon, a
 * divider and a slider between slow and fast labels. The caller passes the current speed in and
 * gets two callbacks out: one when the close icon is tapped and one with the chosen speed when a
 * slider drag ends. The slider keeps its own position state, seeded from the passed speed, so
 * dragging moves it without waiting for the caller. Two previews render it at speeds 1 and 2 on
 * default and tablet-sized canvases.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R

/**
 * With 5 steps over 0.5 to 2.0 the slider has 7 stops, spaced (2.0 - 0.5) / 6 = 0.25 apart: 0.5,
 * 0.75, 1.0, 1.25, 1.5, 1.75 and 2.0.
 */
const val PLAYBACK_SPEED_MIN = 0.5F
const val PLAYBACK_SPEED_MAX = 2.0F
const val PLAYBACK_SPEED_SLIDER_STEPS = 5

@Composable
fun PodcastAdjustSpeedScreen(
    speed: Float,
    onClickCloseButton: () -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    modifier: Modifier = Modifier
) {

    val valueRang = PLAYBACK_SPEED_MIN..PLAYBACK_SPEED_MAX
    // Keyed on speed, so a new speed from the caller throws away any local drag position and
    // restarts from the new value.
    var sliderPosition by remember(speed) { mutableStateOf(speed) }
    // The background image is painted with sizeToIntrinsics false, so it scales to the panel's
    // width under FillWidth but does not set the panel's size.
    val updatedModifier = modifier
        .wrapContentSize().fillMaxWidth()
        .clickable(enabled = false, onClick = {})
        .paint(
            painterResource(id = R.drawable.podcast_adjust_speed_layout_bg),
            sizeToIntrinsics = false,
            contentScale = ContentScale.FillWidth
        )

    Column(
        modifier = updatedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
        ) {
            // The title is linked to all four parent edges and so sits centred across the full
            // 52dp bar, while the close icon is pinned only to the end edge and overlaps that same
            // space.
            val (title, closeButton) = createRefs()
            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                text = stringResource(id = R.string.podcast_adjust_speed_layout_title),
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Padding comes before clickable in the chain, so the 16dp margin around the icon is
            // not part of the tap area.
            Image(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable { onClickCloseButton() },
                painter = painterResource(id = R.drawable.podcast_adjust_speed_layout_close_icon),
                contentDescription = "close"
            )
        }
        HorizontalDivider(
            thickness = 5.dp,
            color = colorResource(id = R.color.podcast_player_adjust_speed_layout_divider)
        )
        Row(
            modifier = Modifier
                .height(152.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier
                    .padding(20.dp),
                text = stringResource(id = R.string.podcast_adjust_speed_slow_label),
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            // Weight gives the slider whatever width the two labels leave, and widthIn then caps
            // it at 250dp.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .widthIn(min = 0.dp, max = 250.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // onValueChange only moves the local position on each drag frame, and the caller
                // hears the speed once, through onValueChangeFinished, when the drag ends.
                Slider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },
                    valueRange = valueRang,
                    steps = PLAYBACK_SPEED_SLIDER_STEPS,
                    onValueChangeFinished = {
                        onValueChangeFinished(sliderPosition)
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = colorResource(id = R.color.podcast_adjust_speed_slider_thumb),
                        activeTrackColor = colorResource(id = R.color.podcast_adjust_speed_slider_active_track),
                        inactiveTrackColor = colorResource(id = R.color.podcast_adjust_speed_slider_inactive_track),
                        activeTickColor = colorResource(id = R.color.podcast_adjust_speed_slider_active_track),
                        inactiveTickColor = colorResource(id = R.color.podcast_adjust_speed_slider_inactive_track)
                    )
                )
            }
            Text(
                modifier = Modifier
                    .padding(20.dp),
                text = stringResource(
                    id = R.string.podcast_adjust_speed_fast_label
                ),
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Preview
@Composable
fun PreviewPodcastAdjustSpeedScreen() {
    PodcastAdjustSpeedScreen(
        speed = 1f,
        onClickCloseButton = {},
        onValueChangeFinished = {}
    )
}

/**
 * Speed 2 puts the thumb at the far end of the track, the fast side.
 */
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240")
@Composable
fun PreviewTabletPodcastAdjustSpeedScreen() {
    PodcastAdjustSpeedScreen(
        speed = 2f,
        onClickCloseButton = {},
        onValueChangeFinished = {}
    )
}

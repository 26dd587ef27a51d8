/*
 * Shows a playback speed panel: a title bar with a close icon, a divider, and a slider between
 * slow and fast labels. The caller supplies the current speed and two callbacks. The slider keeps
 * its own position while the user drags, and passes the chosen value to the caller only once the
 * drag or tap finishes, so the caller is not called on every small move.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import sg.com.selsadex.appbt.R

/**
 * Lower end of the slider range; together with the max and step count this fixes which speeds can
 * be picked.
 */
const val PLAYBACK_SPEED_MIN = 0.5f

const val PLAYBACK_SPEED_MAX = 2f

/**
 * Compose counts steps as the values strictly between the two ends, so 5 steps give 7 positions
 * spaced (2 - 0.5) / 6 = 0.25 apart: 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0.
 */
const val PLAYBACK_SPEED_SLIDER_STEPS = 5

@Composable
fun PodcastAdjustSpeedScreen(
    playbackSpeed: Float,
    onClickCloseButton: () -> Unit,
    onValueChangeFinished: (Float) -> Unit,
) {
    val playbackSpeedValueRange = PLAYBACK_SPEED_MIN..PLAYBACK_SPEED_MAX
    // Keyed on playbackSpeed, so a new speed from the caller resets the local thumb position.
    // Between such changes, drags only update this local state.
    val sliderPosition = remember(playbackSpeed) { mutableStateOf(playbackSpeed) }

    Column(
        // The disabled clickable keeps touches from reaching the content behind the panel
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .clickable(enabled = false) {}
            .paint(
                painterResource(id = R.drawable.podcast_adjust_speed_layout_bg),
                contentScale = ContentScale.FillWidth,
            ),
        verticalArrangement = Arrangement.Top,
    ) {

        // Fixed 52dp header bar, with the title and the close icon placed by constraints.
        ConstraintLayout(
            Modifier
                .height(52.dp)
                .fillMaxWidth()
        ) {
            val (title, close) = createRefs()
            Text(
                text = stringResource(R.string.podcast_adjust_speed_layout_title),
                modifier = Modifier.constrainAs(title) {
                    // Linking all four sides to the parent centres the title in the bar whatever
                    // its width, independent of the close icon.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Image(
                painter = painterResource(id = R.drawable.podcast_adjust_speed_layout_close_icon),
                contentDescription = "close",
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(close) {
                        // Linked top, bottom and end only, so the icon sits at the right edge,
                        // centred vertically. Its 16dp padding is applied before constrainAs, so
                        // it spaces the icon in from that edge.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable { onClickCloseButton() }
            )
        }

        Divider(color = colorResource(id = R.color.podcast_player_adjust_speed_layout_divider), thickness = 5.dp)

        Row(Modifier.height(152.dp), Arrangement.Center, Alignment.CenterVertically,) {

            Text(
                modifier = Modifier.padding(20.dp),
                text = stringResource(R.string.podcast_adjust_speed_slow_label),
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 14.sp,
                style = MaterialTheme.typography.body1
            )

            // With weight(1f) the slider gets the width left between the two labels, and widthIn
            // then limits that to at most 250dp.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .widthIn(min = 0.dp, max = 250.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                val colors = SliderDefaults.colors(
                    thumbColor = colorResource(id = R.color.podcast_adjust_speed_slider_thumb),
                    activeTrackColor = colorResource(id = R.color.podcast_adjust_speed_slider_active_track),
                    inactiveTrackColor = colorResource(id = R.color.podcast_adjust_speed_slider_inactive_track),
                    activeTickColor = colorResource(id = R.color.podcast_adjust_speed_slider_active_track),
                    inactiveTickColor = colorResource(id = R.color.podcast_adjust_speed_slider_inactive_track),
                )
                // The position value lies within 0.5 to 2 and snaps to the 0.25 steps above, so
                // the reported speed is always one of the seven positions.
                Slider(
                    value = sliderPosition.value,
                    onValueChange = {
                        sliderPosition.value = it
                    },
                    valueRange = playbackSpeedValueRange,
                    steps = PLAYBACK_SPEED_SLIDER_STEPS,
                    onValueChangeFinished = {
                        onValueChangeFinished(sliderPosition.value)
                    },
                    colors = colors,
                )
            }

            Text(
                modifier = Modifier.padding(20.dp),
                text = stringResource(R.string.podcast_adjust_speed_fast_label),
                color = colorResource(id = R.color.podcast_player_adjust_speed),
                fontSize = 14.sp,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Default preview at 1.0, which falls on the middle slider position.
 */
@Preview
@Composable
fun PreviewPodcastAdjustSpeedScreen() {
    PodcastAdjustSpeedScreen(
        playbackSpeed = 1.0f,
        onClickCloseButton = {},
        onValueChangeFinished = {}
    )
}


/**
 * Tablet-sized preview (1280 by 800 dp) with the speed at the top of the range, showing the thumb
 * at the far end.
 */
@Preview(
    device = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=420",
)
@Composable
fun PreviewTabletPodcastAdjustSpeedScreen() {
    PodcastAdjustSpeedScreen(
        playbackSpeed = 2f,
        onClickCloseButton = {},
        onValueChangeFinished = {}
    )
}

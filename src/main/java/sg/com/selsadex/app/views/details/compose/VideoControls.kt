/*
 * Draws a video overlay in which the flags on VideoControlsState alone decide which controls
 * appear, and the caller's callbacks handle play, replay and mute. No state is kept here, so the
 * caller must rebuild the state to change what shows. Children of the outer Box are drawn in
 * declaration order, so the scrim sits under every later control. The bottom column stacks a
 * remaining-time pill above a thin progress bar fed by a percent-to-fraction conversion.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * Overlay controls for the video player: play, replay, mute, remaining duration and progress.
 */

@Composable
fun VideoControls(
    state: VideoControlsState,
    modifier: Modifier = Modifier,
    onPlay: () -> Unit = {},
    onReplay: () -> Unit = {},
    onMute: () -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Dimmed scrim behind the replay control
        if (state.showReplay) {
            // Declared before the replay icon and the bottom column, so it dims the frame behind
            // them.
            Box(modifier = Modifier.fillMaxSize().background(overlayScrim))
        }

        // Centered play first
        if (state.showPosterWithPlay) {
            // Shares the center with the replay box, so both overlap if both flags are set at
            // once.
            CenteredControl(onPlay, R.drawable.media_player_play, "Play")
        }

        // Replay (30dp)
        if (state.showReplay) {
            // The clickable area is exactly the 30dp icon, with no extra touch padding.
            Box(
                modifier = Modifier.align(Alignment.Center).size(30.dp)
                    .clickable(onClick = onReplay),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painterResource(R.drawable.media_player_replay),
                    "Replay",
                    tint = Color.White,
                    modifier = Modifier.size(30.dp)
                )
            }
        }

        // Mute button on top-end with background and shape
        if (state.showAudioAndProgress) {
            // The background is applied before size, so the translucent circle fills the full 30dp
            // button.
            IconButton(
                onClick = onMute,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp)
                    .background(controlBackground, CircleShape)
                    .size(30.dp)

            ) {
                // The icon shows the action a tap will take: while muted it shows unmute.
                Icon(
                    painter = painterResource(
                        if (state.isMuted) R.drawable.media_player_unmute else R.drawable.media_player_mute
                    ),
                    contentDescription = if (state.isMuted) "Unmute" else "Mute",
                    tint = Color.White
                )
            }
        }
        // Combined bottom area: duration on top (top-aligned), progress at the very bottom
        val showDuration = (state.showPosterWithPlay || state.showAudioAndProgress || state.showReplay) && state.remainingDurationText.isNotEmpty()
        // Duration also needs non-empty text. With showReplay true and "1:23", the pill shows.
        // With empty text, it stays hidden whatever the flags say.
        val showProgress = (state.showAudioAndProgress || state.showReplay)
        // The column exists only when at least one of its two rows has content, so an idle overlay
        // adds nothing at the bottom.
        if (showDuration || showProgress) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (showDuration) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // The weighted spacer takes all free width and pushes the pill to the
                        // right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The modifier order sets the layout. The outer padding puts the pill 8dp
                        // from the right and 8dp above the bar, the background then covers the
                        // text plus the inner 8dp by 2dp padding.
                        Text(
                            text = state.remainingDurationText,
                            color = Color.White,
                            style = AppTheme.typography.label5,
                            modifier = Modifier
                                .padding(end = 8.dp, bottom = 8.dp)
                                .background(controlBackground, RoundedCornerShape(10.dp))
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                                .wrapContentSize()
                        )
                    }
                }
                if (showProgress) {
                    // Progress is passed as a lambda, which this Material3 overload reads when
                    // drawing.
                    LinearProgressIndicator(
                        progress = { progressFraction(state) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp),
                        color = AppTheme.colors.zaobao.controlBrandTertiary,
                        trackColor = AppTheme.colors.zaobao.backgroundQuaternary,
                        strokeCap = StrokeCap.Square,
                        gapSize = 0.dp,
                        drawStopIndicator = emptyProgressDraw
                    )
                }
            }
        }
    }
}

/**
 * Draws a 40dp button whose 8dp padding comes before the background, so the dark circle is 24dp
 * and centered within the touch area.
 */
@Composable
private fun BoxScope.CenteredControl(onClick: () -> Unit, iconRes: Int, contentDescription: String) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.Center)
            .size(40.dp)
            .padding(8.dp)
            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = Color.White
        )
    }
}

/**
 * Used only for the replay dimming layer.
 */
private val overlayScrim = Color.Black.copy(alpha = 0.4f)
/**
 * Shared by the mute circle and the duration pill.
 */
private val controlBackground = Color.Black.copy(alpha = 0.4f)

/**
 * Divides by 100f, so a progressPercent of 42 gives 0.42 and 100 gives a full bar.
 */
private fun progressFraction(state: VideoControlsState) = state.progressPercent / 100f

/**
 * Drawing nothing here removes the stop marker at the end of the track.
 */
private val emptyProgressDraw: DrawScope.() -> Unit = {}

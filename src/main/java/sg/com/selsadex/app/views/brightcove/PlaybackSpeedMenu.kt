/*
 * Draws a full-screen dimmed overlay with a centered card that lists playback speeds. The caller
 * owns the chosen speed and the menu's visibility, and this code only reports taps back through
 * two callbacks. Tapping a row sends that speed and then closes the menu, and pressing the overlay
 * only closes it. A preview places the menu inside the theme with a sample list and a local
 * visibility flag, so it can be shown and dismissed.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.FoldablePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun PlaybackSpeedMenu(
    playbackSpeedOptions: List<Float>,
    selectedSpeed: Float,
    onPlaybackSpeedSelected: (Float) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.zaobao.backgroundOverlaySecondary)
            .pointerInput(Unit) {
                // onPress fires as soon as the pointer goes down, not on release, so a press on
                // the overlay closes the menu at once.
                detectTapGestures(
                    onPress = {
                        onDismiss()
                    }
                )
            }
    ) {
        val menu = createRef()
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
                .background(
                    color = AppTheme.colors.zaobao.backgroundSecondary,
                    shape = RoundedCornerShape(4.dp)
                )
                .wrapContentSize()
                .constrainAs(menu) {
                    // Linking all four edges to the parent centers the card inside the overlay,
                    // and fillToConstraints lets it grow up to the parent's bounds minus the
                    // padding.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
        ) {
            // Starts at zero, so on the first frame the dividers have no width. Each option's text
            // overwrites this value when its size is reported, so every divider uses the value
            // from the last report.
            var maxWidth by remember { mutableStateOf(0.dp) }

            // widthIn followed by fillMaxWidth makes the list fill the card's width but never go
            // past 335 dp.
            Column(
                modifier = Modifier
                    .widthIn(max = 335.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "\u500D\u901F",
                    style = AppTheme.typography.subHeader3.copy(color = AppTheme.colors.zaobao.textEmphasis),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp)
                )


                // Playback speed options
                playbackSpeedOptions.forEachIndexed { index, speed ->
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                            ) {
                                // The speed is reported before onDismiss, so the caller has the
                                // new value by the time it hides the menu.
                                onPlaybackSpeedSelected(speed)
                                onDismiss()
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This is an exact float comparison. If selectedSpeed matches no entry,
                        // such as 1.1f against this list, no row gets the check mark.
                        if (speed == selectedSpeed) {
                            Icon(
                                painter = painterResource(R.drawable.media_player_option_check),
                                contentDescription = "Selected",
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .size(24.dp),
                                tint = Color.Unspecified
                            )
                        } else {
                            // Invisible spacer to maintain alignment when not selected
                            Spacer(
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .size(24.dp)
                            )
                        }
                        // Locale.ENGLISH keeps a period as the decimal separator on any device
                        // locale. With two decimals, 1.5f shows as "1.50x" and 0.25f as "0.25x".
                        Text(
                            text = String.format(Locale.ENGLISH, "%.2fx", speed),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 20.dp,
                                    bottom = 12.dp
                                )
                                .onSizeChanged {
                                    // This writes to state during layout, so each new size
                                    // triggers a recomposition that resizes the dividers.
                                    maxWidth = it.width.dp
                                },
                            style = AppTheme.typography.label2.copy(
                                color = AppTheme.colors.zaobao.textPrimary
                            )
                        )
                    }

                    // Divider between options except after the last item
                    if (index < playbackSpeedOptions.size - 1) {
                        // For seven options, dividers appear after indices 0 to 5, so there are
                        // six in all. An empty list draws only the header, with no rows or
                        // dividers.
                        HorizontalDivider(
                            modifier = Modifier
                                .width(maxWidth)
                                .padding(
                                    start = 50.dp,
                                    top = 0.dp,
                                    end = 20.dp,
                                    bottom = 0.dp,
                                ),
                            thickness = 1.dp,
                            color = AppTheme.colors.zaobao.dividerPrimary
                        )
                    }
                }

            }
        }
    }
}

/**
 * Renders the menu at the phone, tablet and foldable preview sizes declared by the three
 * annotations.
 */
@Composable
@PhonePreviews
@TabletPreviews
@FoldablePreviews
fun PlaybackSpeedMenuPreview() {
    AppTheme {
        // Mock selected speed and speed options for the preview
        val selectedSpeed = 1.0f
        // 1.0f is in this list, so the preview shows the check mark on the "1.00x" row.
        val playbackSpeedOptions: List<Float> = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

        // State for displaying the menu
        var showMenu by remember { mutableStateOf(true) }

        // The chosen speed is ignored here, so taps in the preview only run the dismiss path.
        val onPlaybackSpeedSelected = { _: Float -> }
        // Setting the flag to false removes the menu from the next composition. Any tap, on a row
        // or on the overlay, clears the preview until it is restarted.
        val onDismiss = { showMenu = false }

        // Show the playback speed menu if the state is true
        if (showMenu) {
            PlaybackSpeedMenu(
                playbackSpeedOptions = playbackSpeedOptions,
                selectedSpeed = selectedSpeed,
                onPlaybackSpeedSelected = onPlaybackSpeedSelected,
                onDismiss = onDismiss
            )
        }
    }
}

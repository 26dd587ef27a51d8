/*
 * Shows a full-screen tinted overlay with a caption-track picker card pinned to its bottom end
 * corner. A press anywhere on the overlay dismisses it, while presses inside the card are
 * absorbed. Each caption option is a row with a check icon or an equally sized blank slot, so
 * labels line up. Clicking a row reports its index and then dismisses. The dividers between rows
 * take their width from one remembered value that every label overwrites as it is measured.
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.FoldablePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Selection is owned by the caller: the row whose position equals selectedIndex gets the check,
 * and an out-of-range index leaves every row unchecked.
 */
@Composable
fun CaptionMenu(
    captionOptions: List<BrightcoveCaptionData>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxSize()
                .background(
                    color = AppTheme.colors.zaobao.backgroundOverlaySecondary,
                ).pointerInput(Unit) {
                    // onPress runs as soon as a press begins rather than after a completed tap, so
                    // the overlay closes on touch down.
                    detectTapGestures(onPress = { onDismiss() })
                },
    ) {
        val menu = createRef()

        Box(
            modifier =
                Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
                    .background(
                        color = AppTheme.colors.zaobao.backgroundSecondary,
                        shape = RoundedCornerShape(4.dp),
                    ).pointerInput(Unit) {
                        // The empty detector still consumes the down event on the card, and
                        // children see pointer events before the overlay's detector does. That
                        // stops presses on the card's background from dismissing the menu.
                        detectTapGestures { }
                    }.wrapContentSize()
                    .constrainAs(menu) {
                        // Linking only the bottom and end edges pins the card to the lower end
                        // corner. The padding above it then acts as a 20dp side margin and a 24dp
                        // bottom margin.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
        ) {
            val density = LocalDensity.current
            // Measured label width, shared by all dividers
            var textWidth by remember {
                // Starts at zero, so dividers are drawn zero-wide until a label reports its size.
                // Every label writes this same value, so the last one to report sets the width of
                // all dividers.
                mutableStateOf(0.dp)
            }

            Column(
                modifier =
                    Modifier
                        .widthIn(max = 335.dp)
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "CC 字幕",
                    modifier =
                        Modifier
                            .wrapContentWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
                    style =
                        AppTheme.typography.subHeader3.copy(
                            color = AppTheme.colors.zaobao.textEmphasis,
                        ),
                )

                captionOptions.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex
                    // remember inside the loop is tied to call position, so when the option list
                    // changes length, sources are reused by index rather than by option.
                    val interactionSource = remember { MutableInteractionSource() }

                    // The click handler calls onItemSelected before onDismiss, so the caller
                    // receives the new index before it is told to close the menu.
                    Row(
                        modifier =
                            Modifier
                                .wrapContentSize()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(),
                                    onClick = {
                                        onItemSelected(index)
                                        onDismiss()
                                    },
                                ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The selected and unselected branches both use 20dp start padding and a
                        // 24dp box, so the label's start position is the same in either case.
                        if (isSelected) {
                            Icon(
                                painter = painterResource(R.drawable.media_player_option_check),
                                contentDescription = "Selected",
                                modifier =
                                    Modifier
                                        .padding(start = 20.dp)
                                        .size(24.dp),
                                tint = Color.Unspecified,
                            )
                        } else {
                            Spacer(
                                modifier =
                                    Modifier
                                        .padding(start = 20.dp)
                                        .size(24.dp),
                            )
                        }

                        Text(
                            text = item.label,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
                                    .onSizeChanged { size ->
                                        textWidth = with(density) { size.width.toDp() }
                                    },

                            style =
                                AppTheme.typography.label2.copy(
                                    color = AppTheme.colors.zaobao.textPrimary,
                                ),
                        )
                    }

                    // Dividers go only between rows: none after the last one, and none at all for
                    // a single option. An empty list shows just the header.
                    if (index < captionOptions.size - 1) {
                        HorizontalDivider(
                            modifier =
                                Modifier
                                    .width(textWidth)
                                    .padding(start = 50.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
                            thickness = 1.dp,
                            color = AppTheme.colors.zaobao.dividerPrimary,
                        )
                    }
                }
            }
        }
    }
}

@FoldablePreviews
@PhonePreviews
@TabletPreviews
@Composable
fun CaptionMenuPreview() {
    // The preview applies the theme but renders no menu content.
    AppTheme {
    }
}

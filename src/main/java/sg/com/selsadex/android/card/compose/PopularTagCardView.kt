/*
 * Renders a vertical list of tags in a box filled with the background colour, with an optional
 * uppercased title above the list and an optional clickable footer below it. Each CardData
 * supplies a tagData: its name is shown on the left, and its isFollow flag picks the done or add
 * painter on the right. Every tap is reported to the caller by list position through a callback,
 * so the caller holds the follow state and must supply new data before the icon changes.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun PopularTagCardView(
    cardDataList: List<CardData>,
    title: String,
    footer: String,
    textStyle: TextStyle,
    contentStyle: TextStyle,
    borderColor: Color,
    background: Color,
    addPainter: Painter,
    donePainter: Painter,
    onTitleClick: (position: Int) -> Unit,
    onIconClick: (position: Int) -> Unit,
    onFooterClick: () -> Unit,
) {
    Box(
        modifier = Modifier.background(background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.padding_medium),
            verticalArrangement = Arrangement.Top
        ) {
            // An empty title skips the header entirely, so no header padding is added either.
            if (title.isNotEmpty()) {
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.padding(vertical = AppTheme.dimens.padding_medium),
                    style = textStyle.copy(fontSize = 18.sp)
                )
            }
            // The index passed to the callbacks is the item's position in cardDataList. Each row's
            // interaction source is remembered by its place in this loop, not by its tag.
            cardDataList.forEachIndexed { index, cardData ->
                val interactionSource = remember { MutableInteractionSource() }
                // A tap anywhere in the row reports onTitleClick. The icon has its own clickable,
                // so a tap on the icon reports onIconClick instead.
                Row(
                    modifier = Modifier
                        .clickable { onTitleClick(index) }
                        .fillMaxWidth()
                        // bottom divider line under each tag row
                        .drawBehind {
                            // drawBehind comes before the padding modifier, so size covers the
                            // padded row. The line at y = size.height therefore sits at the very
                            // bottom edge, below the padding.
                            drawLine(
                                start = Offset(x = 0f, y = size.height),
                                end = Offset(x = size.width, y = size.height),
                                color = borderColor,
                                strokeWidth = 1.dp.toPx()
                            )
                        }
                        .padding(vertical = AppTheme.dimens.padding_medium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val tagData = cardData.tagData

                    Text(text = tagData.name, style = contentStyle.copy(fontSize = 14.sp))

                    // The unbounded ripple can spread past the icon's bounds, so the touch
                    // feedback is visible even on a small icon.
                    Image(
                        painter = if (tagData.isFollow) donePainter else addPainter,
                        contentDescription = null,
                        modifier = Modifier.clickable(interactionSource = interactionSource,
                            indication = ripple(bounded = false)) {
                            onIconClick(index)
                        },
                    )
                }
            }

            // The footer is clickable only inside its padding, so the top padding does not respond
            // to taps.
            if (footer.isNotEmpty()) {
                Text(
                    text = footer,
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.padding_medium)
                        .clickable {
                            onFooterClick()
                        },
                    style = textStyle.copy(fontSize = 14.sp)
                )
            }
        }
    }
}

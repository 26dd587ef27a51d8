/*
 * Shows each card's section menu as a bordered, clickable chip with an icon, a name and a trailing
 * arrow, laid out in rows that wrap. The public composable walks the list in order and wraps the
 * caller's callback so that each chip reports its card's position in the list. Each chip keeps its
 * own interaction source for its ripple. An empty list draws nothing.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.SectionMenuData

/**
 * Shows the section menu of each card as a wrapping row of clickable items;
 * a click reports the index of the item's card.
 */
@Composable
internal fun SectionWrappedCardView(
    cardDataList: List<CardData>,
    textStyle: TextStyle,
    onItemClick: (Int) -> Unit
) {
    // An empty list emits no FlowRow, so its padding takes up no space.
    if (cardDataList.isNotEmpty()) {
        // Items move to a new line when the next one does not fit. SizeMode.Wrap keeps each line
        // only as wide as its items.
        FlowRow(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimens.padding_xlarge,
                    vertical = AppTheme.dimens.padding_medium,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            mainAxisSize = SizeMode.Wrap,
            mainAxisSpacing = AppTheme.dimens.padding_medium,
            crossAxisSpacing = AppTheme.dimens.padding_medium
        ) {
            // The index is the position in cardDataList, so with three cards a click on the third
            // chip calls onItemClick(2).
            cardDataList.forEachIndexed { index, cardData ->
                WrappedItem(
                    data = cardData.sectionMenuData,
                    style = textStyle,
                    onItemClick = { onItemClick(index) }
                )
            }
        }
    }
}

@Composable
private fun WrappedItem(data: SectionMenuData, style: TextStyle, onItemClick: () -> Unit) {
    // The chip's width follows its content, and the minimum height keeps short labels from
    // shrinking it.
    val wrappedItemModifier = Modifier
        .wrapContentWidth()
        .defaultMinSize(minHeight = AppTheme.dimens.gambit_wrapped_item_min_height)

    Card(
        modifier = wrappedItemModifier,
        shape = RoundedCornerShape(AppTheme.dimens.gambit_wrapped_item_border_radius),
        border = BorderStroke(AppTheme.dimens.gambit_item_border_thickness, color = AppTheme.colors.card.itemBorderColor)
    ) {
        // remember keeps one interaction source across recompositions, so a press in progress
        // survives a redraw.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple()
        // The click area and ripple cover the Row inside the Card, so they stay within the card's
        // rounded border.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onItemClick.invoke() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed-size box holds the icon slot, so the text does not shift while the image
            // loads or if it fails.
            Box(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.padding_medium)
                    .width(AppTheme.dimens.gambit_item_icon_width)
                    .height(AppTheme.dimens.gambit_item_icon_height),
                contentAlignment = Alignment.Center
            ) {
                // The contentDescription is null, so accessibility services skip the icon and read
                // only the name.
                AsyncImage(
                    modifier = Modifier,
                    model = data.icon,
                    contentDescription = null
                )
            }
            Text(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.padding_normal
                ),
                text = data.name,
                style = style
            )
            // The arrow is a decorative local drawable with no content description.
            Icon(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.padding_normal,
                    end = AppTheme.dimens.padding_medium
                ),
                painter = painterResource(id = R.drawable.gambit_ic_arrow_right),
                contentDescription = null
            )
        }
    }
}

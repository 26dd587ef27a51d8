/*
 * Renders a vertical stack of tappable rows, one per card, each showing the card's section menu
 * icon, its name and a right arrow above a bottom divider. SectionStackedCardView walks the list
 * and gives each StackedItem a callback that reports that row's position to the caller's
 * onItemClick. StackedItem lays out one row with ConstraintLayout, centering the icon and the
 * arrow vertically on the title. When the list is empty nothing is emitted.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.SectionMenuData

@Composable
fun SectionStackedCardView(
    cardDataList: List<CardData>,
    textStyle: TextStyle,
    onItemClick: (Int) -> Unit
) {
    // An empty list emits no Column at all, so the view takes no space instead of showing an empty
    // container.
    if (cardDataList.isNotEmpty()) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            cardDataList.forEachIndexed { index, cardData ->
                StackedItem(
                    sectionMenuData = cardData.sectionMenuData,
                    textStyle = textStyle,
                ) {
                    // The callback receives the row's position in cardDataList, not the CardData
                    // itself, so tapping the third row calls onItemClick(2) and the caller must
                    // look it up in the same list.
                    onItemClick(index)
                }
            }
        }
    }
}

@Composable
fun StackedItem(
    sectionMenuData: SectionMenuData,
    textStyle: TextStyle,
    onItemClick: () -> Unit
) {

    // The minimum height keeps rows with short titles at a uniform height. Padding comes after
    // clickable, so the ripple and the touch area still span the full row, including the start
    // inset.
    val modifier = Modifier
        .defaultMinSize(
            minWidth = Dp.Unspecified,
            minHeight = AppTheme.dimens.gambit_stacked_item_min_height
        )
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onItemClick() }
        )
        .padding(start = AppTheme.dimens.padding_medium)

    ConstraintLayout(modifier = modifier) {

        // All references are created up front because constraints point forward, for example the
        // title links to rightIcon before that Icon is declared.
        val (leftIconContainer, title, rightIcon, divider) = createRefs()


        Box(
            modifier = Modifier.constrainAs(leftIconContainer) {
                start.linkTo(parent.start)
                // Centering on the title, which spans the parent's top to bottom, places the icon
                // in the vertical middle of the row.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
            }
                .width(AppTheme.dimens.gambit_item_icon_width)
                .height(AppTheme.dimens.gambit_item_icon_height),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative (no content description); Fit scales it to the fixed box
            // while keeping its aspect ratio.
            AsyncImage(
                model = sectionMenuData.icon,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }


        Text(
            text = sectionMenuData.name,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.padding_normal)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(leftIconContainer.end)
                    end.linkTo(rightIcon.start)
                    // With fillToConstraints the name takes exactly the width between the icon's
                    // end and the arrow's start, so long names wrap rather than running under the
                    // arrow.
                    width = Dimension.fillToConstraints
                },
            textAlign = TextAlign.Start,
            style = textStyle,
        )
        Icon(
            painter = painterResource(id = R.drawable.gambit_ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(end = AppTheme.dimens.padding_medium)
                .constrainAs(rightIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
        )
        // Pinned to the parent's bottom across the width, the divider still starts after the row's
        // start padding, so it appears indented.
        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth(),
            color = AppTheme.colors.card.itemDividerColor,
            thickness = AppTheme.dimens.gambit_item_divider_thickness
        )
    }
}

/*
 * Shows a card's title upper-cased at 18 sp. When the card has a category listing, the whole row
 * becomes clickable with a bounded ripple, and a right arrow sits after the title. One flag,
 * hasCategoryListing, drives both, so the click and the arrow always appear together.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTSectionTitleCardView(
    data: CardData,
    textStyle: TextStyle,
    onRootClicked: () -> Unit,
) {
    val rootViewModifier = if (data.hasCategoryListing) {
        // Remembered so the same source survives recomposition; it is only created while the flag
        // is true.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = true)
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onRootClicked() },
        )
    } else {
        // Without a listing, taps do nothing and no ripple shows.
        Modifier
    }

    ConstraintLayout(modifier = rootViewModifier) {
        val (categoryText, rightArrow) = createRefs()

        Text(
            text = data.title.uppercase(),
            modifier = Modifier.constrainAs(categoryText) {
                // The title pins to the top-left corner, and the arrow is placed relative to it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = textStyle.copy(fontSize = 18.sp),
        )

        if (data.hasCategoryListing) {
            Icon(
                painter = painterResource(R.drawable.gambit_ic_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.padding_tiny)
                    .constrainAs(rightArrow) {
                        // Linking top and bottom to the title centres the arrow vertically on the
                        // text.
                        top.linkTo(categoryText.top)
                        start.linkTo(categoryText.end)
                        bottom.linkTo(categoryText.bottom)
                    })
        }
    }
}

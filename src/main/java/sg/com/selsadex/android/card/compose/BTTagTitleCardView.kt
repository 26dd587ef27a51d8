/*
 * Draws a full-width title row for a card, with medium padding on the start, top and end. The
 * card's title appears in upper case at 18sp. A right-pointing icon follows it only when the card
 * has a category listing. Taps reach the caller's callback only in that same case, so the arrow
 * matches whether the row acts on a tap.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData
import java.util.Locale

@Composable
fun BTTagTitleCardView(
    data: CardData,
    textStyle: TextStyle,
    onRootClicked: () -> Unit
) {
    ConstraintLayout(modifier = Modifier
        .clickable {
            // The whole row stays clickable, but when there is no category listing a tap does
            // nothing.
            if (data.hasCategoryListing) {
                onRootClicked()
            }
        }
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimens.padding_medium,
            top = AppTheme.dimens.padding_medium,
            end = AppTheme.dimens.padding_medium
        )) {

        val (categoryText, icon) = createRefs()

        // Locale.ROOT keeps the upper-casing the same on every device locale, not changed by
        // locale rules such as Turkish dotted i.
        Text(
            text = data.title.uppercase(Locale.ROOT),
            modifier = Modifier.constrainAs(categoryText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = textStyle.copy(fontSize = 18.sp)
        )

        if (data.hasCategoryListing) {
            Icon(
                painter = painterResource(id = R.drawable.gambit_ic_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.padding_tiny)
                    .constrainAs(icon) {
                        // Linking both top and bottom to the title centres the icon vertically on
                        // the text. Its start sits at the title's end, with padding_tiny as the
                        // gap.
                        top.linkTo(categoryText.top)
                        bottom.linkTo(categoryText.bottom)
                        start.linkTo(categoryText.end)
                    }
            )
        }
    }
}

/*
 * Draws one card from CardData as a tappable full-width column: the title comes first, then a
 * right-aligned footer row with the premium label, the date, the read time, and the bookmark and
 * share controls. The caller supplies all text styles and click callbacks, so this composable
 * holds no state of its own.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * A null isPremium is treated like false, so the premium label gets false. The date style is also
 * used for the read-time text, so both look the same.
 */
@Composable
fun BTPlainCardView(
    data: CardData,
    titleTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onRootClicked: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // Because clickable comes before padding in the modifier chain, taps on the padded edges also
    // call onRootClicked.
    Column(
        modifier = Modifier
            .clickable { onRootClicked() }
            .fillMaxWidth()
            .padding(AppTheme.dimens.padding_medium),
        verticalArrangement = Arrangement.Top
    ) {

        /*Title: This component will always show up*/
        Text(
            text = data.title,
            style = titleTextStyle
        )
        /*Footer: Layout footer view*/
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.padding_normal),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            /*Premium Label: if is premium*/
            PremiumLabel(data.isPremium == true, premiumLabelTextStyle)

            /*Date*/
            val date = getDate(data)
            // The date text is whatever getDate returns for this card.
            DateLabel(date, true, dateLabelTextStyle)

            /*Read time*/
            ReadTimeLayout(data, true, dateLabelTextStyle)

            /*Bookmark and Share*/
            BookmarkAndShareLayout(
                data,
                { onBookmarkClick() },
                { onShareClick() },
                Color.Unspecified,
            )
        }
    }
}

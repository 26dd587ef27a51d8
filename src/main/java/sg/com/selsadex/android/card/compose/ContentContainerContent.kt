/*
 * Composable entry point that passes every parameter, unchanged and by name, to the lower-case
 * contentContainer. It adds no defaults, state or transforms of its own.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
internal fun ContentContainer(
    modifier: Modifier,
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // The parameter list is mirrored one to one, so adding or renaming a style or callback means
    // changing both signatures and this call together.
    contentContainer(
        modifier = modifier,
        data = data,
        categoryTextStyle = categoryTextStyle,
        categoryArrowTint = categoryArrowTint,
        titleTextStyle = titleTextStyle,
        descriptionTextStyle = descriptionTextStyle,
        premiumLabelTextStyle = premiumLabelTextStyle,
        dateLabelTextStyle = dateLabelTextStyle,
        onCategoryClick = onCategoryClick,
        onBookmarkClick = onBookmarkClick,
        onShareClick = onShareClick,
    )
}

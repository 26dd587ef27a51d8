/*
 * Renders a medium news card as one tappable column of three stacked sections: a category header,
 * the title with an optional thumbnail, and a footer with labels plus bookmark and share actions.
 * The caller supplies every text style and click callback, and the card keeps no state of its own.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTStandardMediumCardView(
    data: CardData,
    isTablet: Boolean,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onRootClicked: () -> Unit,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // The dimensions read below come from AppTheme.dimens, so they must be read inside this
    // AppTheme call, which receives isTablet.
    AppTheme(isTablet = isTablet) {
        // Because clickable comes before padding, taps anywhere in the padded area reach
        // onRootClicked; the two padding calls add up to medium horizontal, medium top and normal
        // bottom padding.
        Column(
            modifier = androidx.compose.ui.Modifier
                .clickable(onClick = onRootClicked)
                .padding(horizontal = AppTheme.dimens.padding_medium)
                .padding(
                    start = 0.dp,
                    top = AppTheme.dimens.padding_medium,
                    end = 0.dp,
                    bottom = AppTheme.dimens.padding_normal
                ),
            verticalArrangement = Arrangement.Top
        ) {
            BTPlainImageCardTopColumn(
                category = data.category,
                categoryTextStyle = categoryTextStyle,
                categoryArrowTint = categoryArrowTint,
                onCategoryClick = onCategoryClick
            )
            // The thumbnail is taken from the first image only: it uses the thumbnail, falls back
            // to url when that is empty, and becomes null when both are empty or the list is
            // empty. For example, thumbnail "" with url "a" gives "a".
            BTPlainImageCardMidColumn(
                title = data.title,
                imageUrl = data.imageUrls.firstOrNull()
                    ?.let { it.thumbnail.ifEmpty { it.url }.ifEmpty { null } },
                titleTextStyle = titleTextStyle
            )
            BTPlainImageCardBottomColumn(
                data = data,
                premiumLabelTextStyle = premiumLabelTextStyle,
                dateLabelTextStyle = dateLabelTextStyle,
                onBookmarkClick = onBookmarkClick,
                onShareClick = onShareClick
            )
        }
    }
}

/*
 * Renders a clickable news card. A top row holds the first image and the title, and a bottom row
 * holds a premium label, an all-caps date and bookmark and share actions. A tap anywhere on the
 * card calls onRootClicked. The bookmark and share callbacks are passed on to
 * BookmarkAndShareLayout. The caller supplies the text styles, which default to TextStyle.Default.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTFeaturedHeadlineCardView(
    data: CardData,
    modifier: Modifier = Modifier,
    titleTextStyle: TextStyle = TextStyle.Default,
    premiumLabelTextStyle: TextStyle = TextStyle.Default,
    dateLabelTextStyle: TextStyle = TextStyle.Default,
    onRootClicked: () -> Unit = {},
    onBookmarkClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    // Clickable comes before padding in the modifier chain, so the padded margin also responds to
    // taps.
    Column(
        modifier = modifier
            .clickable { onRootClicked() }
            .padding(horizontal = AppTheme.dimens.padding_medium, vertical = AppTheme.dimens.padding_normal),
        verticalArrangement = Arrangement.Top
    ) {
        // Image and title side by side, sharing the width equally
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // Only the first image is used; when imageUrls is empty, imageUrl is null and
            // AsyncImage receives a null model.
            val imageUrl = data.imageUrls.firstOrNull()
            AsyncImage(
                model = imageUrl?.url, contentDescription = null, modifier = Modifier
                    .padding(end = AppTheme.dimens.featured_headline_image_end_padding)
                    .weight(1f)
                    .aspectRatio(AppTheme.dimens.bt_card_image_ratio)
            )
            Text(
                data.title,
                modifier = Modifier.weight(1f),
                style = titleTextStyle
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Comparing with true means a null isPremium is treated as not premium.
            PremiumLabel(visible = data.isPremium == true, style = premiumLabelTextStyle)
            // The date text comes from getDate(data), and isAllCaps requests it in capitals.
            DateLabel(date = getDate(data), isAllCaps = true, style = dateLabelTextStyle)
            BookmarkAndShareLayout(
                data = data,
                onBookmarkClick = { onBookmarkClick() },
                onShareClick = { onShareClick() },
                Color.Unspecified,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BTFeaturedHeadlineCardViewPreview() = AppTheme {
}

/*
 * Lays out a content card from a CardData: a top row pairs a clickable category and a shortened
 * title with a thumbnail on the right, and a bottom row shows a free or premium label, the date,
 * and bookmark and share buttons. BHPlainImageCardView builds the frame and hands the pieces to
 * CategoryView, LabelAndDateView and BookmarkAndShareLayout, giving each the same CardData. The
 * helpers read sizes and colours from AppTheme, and here they run inside the AppTheme block that
 * BHPlainImageCardView opens. The click callbacks are only passed on, and the card keeps no state.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BHPlainImageCardView(
    data: CardData,
    primaryStyle: TextStyle,
    secondaryStyle: TextStyle,
    tertiaryStyle: TextStyle,
    isTablet: Boolean,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // The tablet flag goes to AppTheme, and everything below reads AppTheme.dimens and
    // AppTheme.colors from inside this block.
    AppTheme(
        isTablet = isTablet
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.padding_medium,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(
                    bottom = AppTheme.dimens.padding_tiny
                )
            ) {
                // The weight gives the text column whatever row width the fixed-width image
                // leaves, so a long title is cut short instead of pushing the image out.
                Column(
                    modifier = Modifier.weight(weight = AppTheme.dimens.bh_plain_image_card_title_weight),
                    verticalArrangement = Arrangement.Top
                ) {
                    CategoryView(data, secondaryStyle, onCategoryClick)
                    // The theme sets the maximum number of title lines, and extra text ends in an
                    // ellipsis; the end padding keeps the title clear of the image.
                    Text(
                        text = data.title,
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.padding_small,
                            end = AppTheme.dimens.padding_medium
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = AppTheme.dimens.bh_plain_image_card_title_max_line,
                        style = primaryStyle.copy(
                            fontSize = AppTheme.dimens.text_bh_plain_image_title_size,
                            color = AppTheme.colors.card.textGambitTitle
                        )
                    )
                }
                val defaultImageRes = R.drawable.bg_video_list_placeholder
                // One painter serves as placeholder, error and fallback, so an image that is
                // loading, has failed or is missing shows the same drawable.
                val placeholderPainter = painterResource(id = defaultImageRes)
                // Only the first image URL is used; an empty list gives null, and with a null
                // model Coil shows the fallback painter.
                val imageUrl = data.imageUrls.firstOrNull()
                // The height comes from the width: with aspect ratio 1.5, a 120.dp width gives an
                // image 80.dp tall.
                AsyncImage(
                    model = imageUrl?.url,
                    contentDescription = null,
                    modifier = Modifier
                        .width(width = AppTheme.dimens.gambit_bh_plain_image_width)
                        .aspectRatio(1.5f),
                    placeholder = placeholderPainter,
                    error = placeholderPainter,
                    fallback = placeholderPainter,
                    alignment = Alignment.TopEnd
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // LabelAndDateView has no layout of its own, so its label box, separator and date
                // go straight into this Row.
                LabelAndDateView(data, secondaryStyle, tertiaryStyle)
                BookmarkAndShareLayout(
                    data,
                    onBookmarkClick,
                    onShareClick,
                    tint = AppTheme.colors.card.iconBHGambit
                )
            }
        }
    }
}

@Composable
fun CategoryView(
    data: CardData,
    style: TextStyle,
    onCategoryClick: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val defaultColor = AppTheme.colors.card.textGambitCategory
        // The card's own colour is used only when Utils.isValidColor accepts it; otherwise the
        // theme's category colour applies. The same colour tints the text and the arrow icon.
        val textColor: Color = if (Utils.isValidColor(data.textColor)) Utils.composeColor(data.textColor) else defaultColor
        // The category is shown in upper case, and the click offset that ClickableText passes is
        // ignored.
        ClickableText(
            text = AnnotatedString(data.category.uppercase()),
            modifier = Modifier.padding(end = AppTheme.dimens.padding_normal),
            style = style.copy(
                color = textColor,
                fontSize = AppTheme.dimens.bh_text_category_size),
            onClick = { onCategoryClick() },
        )
        Icon(
            painter = painterResource(id = R.drawable.gambit_ic_right),
            contentDescription = null,
            tint = textColor,
        )
    }
}

@Composable
fun LabelAndDateView(
    data: CardData,
    secondaryStyle: TextStyle,
    tertiaryStyle: TextStyle
) {
    // The two labels get opposite flags from isPremium and share one spot in the same Box.
    Box {
        FreeLabel(!data.isPremium, tertiaryStyle)
        BHPremiumLabel(data.isPremium, tertiaryStyle)
    }
    // The separator uses the same colour as the date text.
    SeparatorDividerView(AppTheme.colors.card.textBHGambitDate)
    Text(
        text = getDate(data),
        modifier = Modifier.padding(start = AppTheme.dimens.padding_normal),
        style = secondaryStyle.copy(
            color = AppTheme.colors.card.textBHGambitDate,
            fontSize = AppTheme.dimens.text_date_size
        )
    )
}

/*
 * Renders an article card as two stacked rows: the top row has the category and title on the left
 * and the card image on the right, and the bottom row has the date next to the bookmark and share
 * controls. Every text uses the caller's base TextStyle and overrides only its color and font size
 * with values from AppTheme. The tablet flag goes only to AppTheme, and the dimens and colors are
 * read inside its block. Test tags on the container and on each text let UI tests find the parts.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun ZBRegularArticleCardView(
    data: CardData, style: TextStyle, isTablet: Boolean,
    onBookmarkClick: () -> Unit, onShareClick: () -> Unit
) {
    // The AppTheme.dimens and AppTheme.colors values below are read inside this block, so they
    // follow the isTablet flag given here.
    AppTheme(isTablet = isTablet) {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.padding_medium)
                .testTag("ZB_REGULAR_ARTICLE_CV"),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(bottom = AppTheme.dimens.padding_small),
                horizontalArrangement = Arrangement.Start
            ) {
                // The weights 4f and 2f split the row width, so the text column gets 4/(4+2), or
                // two thirds, and the image box gets one third. The end padding is applied after
                // the weight, so it makes a gap inside the text column's share before the image.
                Column(
                    modifier = Modifier
                        .weight(weight = 4f)
                        .padding(end = AppTheme.dimens.padding_medium),
                    verticalArrangement = Arrangement.Top
                ) {
                    // style.copy keeps every other attribute of the caller's style, such as the
                    // font family, and changes only the color and size.
                    Text(
                        text = data.category,
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.padding_normal)
                            .testTag("ZB_REGULAR_ARTICLE_CV_CATEGORY"),
                        style = style.copy(
                            color = AppTheme.colors.card.textGambitCategory,
                            fontSize = AppTheme.dimens.text_category_size
                        )
                    )

                    Text(
                        text = data.title,
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.padding_tiny)
                            .testTag("ZB_REGULAR_ARTICLE_CV_TITLE"),
                        style = style.copy(
                            color = AppTheme.colors.card.textGambitTitle,
                            fontSize = AppTheme.dimens.text_title_size
                        )
                    )
                }
                Box(modifier = Modifier.weight(weight = 2f)) {
                    ZBRegularArticleCardImage(data)
                }
            }
            // CenterVertically lines up the date text with the bookmark and share controls when
            // their heights differ.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = getDate(data),
                    modifier = Modifier.testTag("ZB_REGULAR_ARTICLE_CV_DATE"),
                    style = style.copy(
                        color = AppTheme.colors.card.textGambitDate,
                        fontSize = AppTheme.dimens.text_date_size
                    )
                )
                // The click callbacks are passed on unchanged, and this function never calls them
                // itself.
                BookmarkAndShareLayout(data, onBookmarkClick, onShareClick)
            }
        }
    }
}

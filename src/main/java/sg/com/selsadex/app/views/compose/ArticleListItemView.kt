/*
 * Draws one article-list entry as a composable chosen by its card type. Trending types become a
 * ranked TrendingCard, and standard types become a ZbStandardCard fed through toCardData.
 * Advertisement entries go to the advertisementContent slot the caller supplies. Each article card
 * reports clicks through onItemClick with the original ArticleListItem, not the converted
 * CardData.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData

@Composable
fun ArticleListItemView(
    index: Int,
    position: Int,
    item: ArticleListItem,
    onItemClick: (ArticleListItem) -> Unit,
    modifier: Modifier = Modifier,
    advertisementContent: @Composable (AdsData) -> Unit
) {
    when (item.cardType) {
        ComposeCardType.STANDARD_TRENDING,
        ComposeCardType.STANDARD_TRENDING_MEDIUM -> {
            // The rank shown comes from position. The selectable modifier keeps selected at false,
            // so it only adds click handling and never a selected state.
            TrendingCard(
                rank = position,
                title = item.title,
                sectionName = item.sectionName,
                datetimeLabel = ZBDateUtil.getDatetimeLabelForArticleListing(item.publishedTime),
                imageUrl = item.imageUrl,
                itemType = item.itemType,
                modifier = modifier.selectable(
                    selected = false,
                    role = null,
                    onClick = { onItemClick(item) }
                )
            )
        }

        ComposeCardType.STANDARD -> {
            // The card's click is forwarded with the list item itself, so callers get the same
            // ArticleListItem type for standard and trending cards.
            ZbStandardCard(
                item = item.toCardData(),
                onVisible = {
                    // To Do
                },
                onItemClicked = {
                    onItemClick.invoke(item)
                },
                modifier = modifier,
                highlights = item.highlightKeywords
            )
        }

        ComposeCardType.ADVERTISEMENT -> {
            // The return leaves the whole composable when adsData is null, so an advertisement
            // entry with no ads data draws nothing.
            advertisementContent.invoke(
                item.adsData ?: return
            )
        }

        // Drawn as STANDARD: ZbStandardCard has one size.
        ComposeCardType.STANDARD_MEDIUM -> {
            ZbStandardCard(
                item = item.toCardData(),
                onVisible = {

                },
                highlights = item.highlightKeywords,
                onItemClicked = {
                    onItemClick.invoke(item)
                },
                modifier = modifier
            )
        }

        else -> {
            //To Do handle other types
        }
    }
}

/**
 * type takes the enum's value, which ComposeItemType.fromValue reads back.
 */
fun ArticleListItem.toCardData(): CardData {
    // publishedDate receives the formatted display label, not the raw publishedTime. An empty
    // imageUrl gives an empty imageUrls list rather than a one-entry list holding an empty URL.
    return CardData(
        articleId = id,
        category = sectionName,
        title = title,
        publishedDate = ZBDateUtil.getDatetimeLabelForArticleListing(publishedTime),
        imageUrls = if (imageUrl.isNotEmpty()) {
            listOf(ImageData(url = imageUrl))
        } else emptyList(),
        tags = tags,
        url = url,
        type = itemType.value
    )
}

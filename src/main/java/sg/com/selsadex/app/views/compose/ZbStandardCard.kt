/*
 * Renders a news-style list card: a title with keyword highlighting, a category and date footer,
 * and an optional right-hand thumbnail, inside a full-width, padded, clickable container with an
 * optional bottom divider. ZbStandardCard builds the container and hands its onVisible callback to
 * DrawZbStandardCard, which picks the image, sets the title's line cap and stacks the real content
 * over an optional invisible placeholder in one Box. The placeholder copies the typography and
 * paddings of ActualContentLayout, so the two must stay in step for the reserved height to fit.
 * The rest of the file is sample CardData and previews.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.utils.ImageUtils
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.theme.AppTheme

/**
 * Full-width clickable card with the standard card content, optionally followed by a bottom divider.
 */
@Composable
fun ZbStandardCard(
    item: CardData,
    onVisible: () -> Unit,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = false,
    showDivider: Boolean = true,
    highlights: List<String> = emptyList()
) {
    // The clickable is on the outermost Box, so the whole card, padding included, is the tap
    // target, and it always reports index 0 to onItemClicked.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary)
            .clickable { onItemClicked(0) }
    ) {
        // Padding is applied here rather than on the outer Box, so the divider can sit on the
        // card's true bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
        ) {
            // Handle both placeholder and actual content
            DrawZbStandardCard(
                item = item,
                showPlaceholder = showPlaceholder, // This controls whether placeholder layer is shown
                highlights = highlights,
                onClick = onVisible
            )
        }
        // The divider is a Box child aligned to the bottom, so it draws over the inner Box's 16dp
        // bottom padding and adds no height; its 20dp inset matches the content padding.
        if (showDivider) {
            HorizontalDivider(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = AppTheme.colors.dividerPrimary
            )
        }
    }
}

/**
 * ZB Standard Card Component
 *
 * Implements the "Layout Approach: Invisible Placeholder" strategy to prevent layout jumping.
 * When enabled, the visible content is overlaid on top of a static, invisible placeholder
 * that always takes up 3 lines of title text.
 */
@Composable
fun DrawZbStandardCard(
    item: CardData,
    showPlaceholder: Boolean,
    modifier: Modifier = Modifier,
    highlights: List<String> = emptyList(),
    onClick: () -> Unit = {}
) {
    // Prefer the thumbnail; fall back to the full url only when the thumbnail is empty
    val articleImage = item.imageUrls.firstOrNull()?.thumbnail?.ifEmpty {
        // If imageUrls is empty the chain yields null and no image is looked up. The url is used
        // only when the thumbnail is an empty string, so ImageData("", "") still ends as an empty
        // string.
        item.imageUrls.firstOrNull()?.url
    }
    val smallImageUrl = ImageUtils.getSmallImageUrl(articleImage)
    val currentVisibility = VisibilityCondition.AND

    // Here onClick is the onVisible callback from ZbStandardCard. It goes to the isVisible
    // modifier with thresholds 30 and 30 and condition AND, not to any click handler.
    Row(
        modifier = modifier
            .isVisible(30, 30, currentVisibility) { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column all width left beside the thumbnail. The placeholder and
        // the real content share this width, so they wrap text the same way.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            // Layer 1: Invisible Placeholder
            if (showPlaceholder) {
                // Box children overlap, so the Box is as tall as its taller layer. With the
                // placeholder, the card is at least three title lines plus the footer high, even
                // for a one-letter title.
                InvisiblePlaceholderLayout()
            }

            // Layer 2: Actual Content
            ActualContentLayout(item, highlights, if (!smallImageUrl.isNullOrEmpty()) 3 else 2)
        }
        // The same emptiness check sets the title cap. With a thumbnail the title may take 3
        // lines, and without one only 2. A no-image card with the placeholder therefore still
        // reserves 3 lines but shows at most 2.
        if (!smallImageUrl.isNullOrEmpty()) {
            // Right side: image area
            ArticleListingThumbnail(
                imageUrl = smallImageUrl,
                itemType = ComposeItemType.fromValue(item.type)
            )
        }
    }
}

/**
 * Lays out the real title, ellipsized after maxLines, above a footer with the category and date.
 * Its styles and paddings are what InvisiblePlaceholderLayout mirrors.
 */
@Composable
private fun ActualContentLayout(data: CardData, highlights: List<String>, maxLines: Int) {
    Column {
        HighlightedText(
            text = data.title,
            highlightKeywords = highlights,
            style = AppTheme.typography.header3.copy(
                color = AppTheme.colors.textPrimary
            ),
            minLines = 1,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )

        // Footer sits 4dp below the title, and the category's 8dp end padding separates it from
        // the date.
        Row(
            modifier = Modifier
                .padding(top = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = data.category,
                modifier = Modifier
                    .padding(end = 8.dp),
                style = AppTheme.typography.label4.copy(
                    color = AppTheme.colors.textSecondary
                ),
            )
            Text(
                text = data.publishedDate,
                style = AppTheme.typography.label4.copy(
                    color = AppTheme.colors.textSecondary
                )
            )
        }
    }
}

/**
 * LAYER 1: INVISIBLE PLACEHOLDER
 * This composable holds the space. It uses the same text styles as the actual content
 * and a fixed 3-line title, so the container height stays stable.
 * The text is made invisible using alpha.
 */
@Composable
private fun InvisiblePlaceholderLayout() {
    // alpha(0f) hides the content, but it is still measured and takes space, which is what holds
    // the height. Its styles and paddings follow ActualContentLayout, so changing one without the
    // other makes the reserved height wrong.
    Column {
        // A. Invisible Title Placeholder (always 3 lines high)
        HighlightedText(
            text = "Placeholder text for consistent height",
            highlightKeywords = emptyList(),
            style = AppTheme.typography.header3.copy(
                color = AppTheme.colors.textPrimary
            ),
            minLines = 3,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.alpha(0f) // Make title invisible
        )

        // B. Invisible Footer Placeholder (Guarantees footer is always present)
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .alpha(0f),
            verticalAlignment = Alignment.Top
        ) {
            // Invisible category and date placeholders
            Text(
                text = "Category",
                style = AppTheme.typography.label4.copy(
                    color = AppTheme.colors.textSecondary
                ),
                modifier = Modifier.padding(end = 8.dp)
            )
            // The placeholder strings only provide one measured line of label4 text. Their wording
            // never shows.
            Text(
                text = "Date",
                style = AppTheme.typography.label4.copy(
                    color = AppTheme.colors.textSecondary
                )
            )
        }
    }
}

// region - Previews
// Preview data for different scenarios
var cardData = CardData(
    category = "视频",
    title = "Title 3 Video 政府将与利益相关团体协作 拟定行动保护及恢复沿海栖息地 拟定行动保护及恢复沿海栖息地",
    subHeadline = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
    publishedDate = "DD/MM/YYYY",
    imageUrls = listOf(ImageData("https://www.gstatic.com/webp/gallery/4.jpg", "https://www.gstatic.com/webp/gallery/4.jpg")),
    type = "Video"
)

/**
 * Long title and an ImageData of two empty strings, which exercises the thumbnail-to-url fallback
 * and the no-image layout with its 2-line cap.
 */
var cardDataNoImage = CardData(
    category = "视频",
    title = "Title 3 Video 政府将与利益相关团体协作 拟定行动保护及恢复沿海栖息地" +
            "低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。" +
            "低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。" +
            "低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
    subHeadline = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
    publishedDate = "DD/MM/YYYY",
    imageUrls = listOf(ImageData("", "")),
    type = "Video"
)

/**
 * Short title with a real image, for the thumbnail layout with little text.
 */
var cardDataShortTitle = CardData(
    category = "新闻",
    title = "Short",
    subHeadline = "Short description",
    publishedDate = "DD/MM/YYYY",
    imageUrls = listOf(ImageData("https://www.gstatic.com/webp/gallery/4.jpg", "https://www.gstatic.com/webp/gallery/4.jpg")),
    type = "Article"
)

/**
 * One-character title with empty image strings. PreviewConsistentHeight pairs it with
 * showPlaceholder = true to show the placeholder holding three title lines.
 */
var cardDataVeryShortTitle = CardData(
    category = "新闻",
    title = "A",
    subHeadline = "Very short title",
    publishedDate = "DD/MM/YYYY",
    imageUrls = listOf(ImageData("", "")),
    type = "Article"
)

@PhonePreviews
@Composable
fun PreviewZbStandardCard() {
    // Previews wrap the card in AppTheme so that the AppTheme.colors and AppTheme.typography
    // values read inside the card resolve.
    AppTheme {
        DrawZbStandardCard (
            item = cardData,
            showPlaceholder = false
        )
    }
}

@PhonePreviews
@Composable
fun PreviewZbStandardCardWithHighlights() {
    AppTheme {
        DrawZbStandardCard (
            item = cardData,
            showPlaceholder = false
        )
    }
}

@PhonePreviews
@Composable
fun NewsItemPreviewNoImage() {
    AppTheme {
        DrawZbStandardCard (
            item = cardDataNoImage,
            showPlaceholder = false
        )
    }
}

@PhonePreviews
@Composable
fun NewsItemPreviewNoImageWithHighlights() {
    AppTheme {
        DrawZbStandardCard (
            item = cardDataNoImage,
            showPlaceholder = false
        )
    }
}


/**
 * Only preview with the placeholder on. Comparing it with NewsItemPreviewNoImage shows the
 * reserved height against the plain layout.
 */
@PhonePreviews
@Composable
fun PreviewConsistentHeight() {
    AppTheme {
        DrawZbStandardCard (
            item = cardDataVeryShortTitle,
            showPlaceholder = true
        )
    }
}

// endregion

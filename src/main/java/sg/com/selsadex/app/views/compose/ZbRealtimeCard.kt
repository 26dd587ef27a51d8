/*
 * Renders a realtime news list row in Compose. A timeline rail of a short divider, a
 * brand-coloured dot and a stretching divider sits on the left, with the timestamp, title and an
 * optional thumbnail to its right. A ConstraintLayout places the pieces: the title and thumbnail
 * hang below the timestamp, a bottom barrier tracks the lower of the two, and an 8dp spacer under
 * that barrier anchors the bottom of the rail. The previews wrap the card in AppTheme for phone
 * and tablet sizes.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Preview with a title and timestamp only; the click handler does nothing.
 */
@PhonePreviews
@TabletPreviews
@Composable
fun PreviewZbRealtimeCard() {
    AppTheme {
        ZbRealtimeCard(title = "Article Title", datetimeLabel = "20-12-2024 10:00AM") {
        }
    }
}

/**
 * Also passes no imageUrl, so it shows the same two-line, full-width title layout.
 */
@PhonePreviews
@TabletPreviews
@Composable
fun RealtimeNewsItemPreviewNoImage() {
    AppTheme {
        ZbRealtimeCard(
            title = "Article Title",
            datetimeLabel = "20-12-2024 10:00AM"
        ) {
        }
    }
}

/**
 * Draws the timeline rail: a 12dp divider segment, the indicator dot, then a divider that takes
 * whatever column height is left after those two.
 */
@Composable
fun RealtimeVerticalLine(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalDivider(
            modifier = Modifier
                .height(12.dp)
                .padding(horizontal = 4.dp),
            thickness = 2.dp,
            color = AppTheme.colors.zaobao.backgroundBrandSecondary
        )

        ZbRealtimeIndicatorCircle()

        VerticalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
            thickness = 2.dp,
            color = AppTheme.colors.zaobao.backgroundBrandSecondary
        )
    }
}

/**
 * The card is itself clickable, and any tap reports the fixed value 1 to onItemClicked.
 */
@Suppress("unused")
@Composable
fun ZbRealtimeCard(
    title: String,
    datetimeLabel: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    itemType: ComposeItemType = ComposeItemType.DEFAULT,
    onItemClicked: (Int) -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.getBackgroundPrimaryColor())
            .clickable {
                onItemClicked.invoke(1)
            }
    ) {
        val (verticalLine, timestampText, titleText, imageComponent, spacer) = createRefs()

        // Follows the bottom of whichever of the title and thumbnail ends lower, so the spacer
        // clears both.
        val contentBottomBarrier = createBottomBarrier(titleText, imageComponent, margin = 0.dp)

        // Only the rail's bottom is constrained, to the spacer's bottom, so the rail runs down
        // past the content to the card's lower edge.
        RealtimeVerticalLine(
            Modifier.constrainAs(verticalLine) {
                bottom.linkTo(spacer.bottom)
            }
        )

        Text(
            modifier = Modifier.constrainAs(timestampText) {
                top.linkTo(parent.top)
                start.linkTo(verticalLine.end)
            },
            text = datetimeLabel,
            style = AppTheme.typography.label4.copy(color = AppTheme.colors.getTextSecondaryColor()),
        )

        // Without an image the title gets 2 lines; with one it gets 3 before ellipsizing.
        val maxLines = if (imageUrl.isNullOrEmpty()) 2 else 3

        Text(
            text = title,
            modifier = Modifier.constrainAs(titleText) {
                top.linkTo(timestampText.bottom)
                start.linkTo(timestampText.start)
                // Without a thumbnail the title may span to the parent's end
                if (imageUrl.isNullOrEmpty()) {
                    end.linkTo(parent.end)
                } else {
                    end.linkTo(imageComponent.start)
                }
            },
            style = AppTheme.typography.header3.copy(AppTheme.colors.getTextPrimaryColor()),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            textAlign= TextAlign.Start,
        )

        if (!imageUrl.isNullOrEmpty()) {
            // The padding sits inside the thumbnail's constrained bounds, so the title ends 8dp
            // before the image and the image stays 20dp from the card's end.
            ArticleListingThumbnail(
                imageUrl = imageUrl,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        end = 20.dp
                    )
                    .constrainAs(imageComponent) {
                        top.linkTo(timestampText.bottom)
                        end.linkTo(parent.end)
                    },
                itemType = itemType
            )
        }

        // Adds 8dp of transparent space under the lower of title and thumbnail, and gives the rail
        // a bottom anchor.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(color = Color.Transparent)
                .constrainAs(spacer) {
                    top.linkTo(contentBottomBarrier)
                },
        )
    }
}

@Composable
fun ZbRealtimeIndicatorCircle(modifier: Modifier = Modifier) {
    // The colour is read during composition because the Canvas draw lambda is not composable and
    // cannot read theme values.
    val circleColor = AppTheme.colors.zaobao.backgroundBrandPrimary
    Canvas(
        modifier = modifier
            .size(10.dp),
    ) {
        // With no radius or centre given, the circle fills the 10dp canvas: radius 5dp, centred.
        drawCircle(color = circleColor)
    }
}

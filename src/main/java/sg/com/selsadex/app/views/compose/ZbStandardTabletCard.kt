/*
 * Renders a tablet news-listing card: a title with an optional highlighted substring, a line with
 * category and published date, and an optional thumbnail on the right. ZbStandardTabletCard is the
 * entry point; it adds a full-width background, click handling, padding and a bottom divider, then
 * passes the content layout to DrawZbStandardCardTablet. The inner function derives one image URL
 * from the first image entry and uses it both to set the title's line limit and to decide whether
 * a thumbnail is drawn. Two tablet previews build sample CardData with highlight strings to
 * exercise the layout.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.platformdata.models.cards.Article
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.FreeToReadLabelData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.platformdata.models.cards.PaywallIcon
import sg.com.selsadex.platformdata.models.cards.Styles
import sg.com.selsadex.theme.AppTheme

/**
 * Lays out the text on the left and an optional thumbnail on the right. It handles no clicks
 * itself; ZbStandardTabletCard wraps it with the click target and padding.
 */
@Composable
fun DrawZbStandardCardTablet(
    item: CardData,
    modifier: Modifier = Modifier,
    highlight: String? = null
) {
    // Falls back to the full image URL when the thumbnail is empty
    val imageUrl = item.imageUrls.firstOrNull()?.thumbnail.let {
        // let is called on a nullable value, not with ?.let, so a null thumbnail or an empty
        // imageUrls list arrives here as null and stays null. Only an empty-string thumbnail falls
        // back to url.
        if (it?.isEmpty() == true) {
            item.imageUrls.firstOrNull()?.url
        } else {
            it
        }
    }
    Row(
        modifier = modifier.wrapContentHeight(),
        Arrangement.Start,
        Alignment.Top,
    ) {

        // In a Row, weighted children are measured after the unweighted ones, so weight(1f) gives
        // this column only the width the thumbnail leaves, and fillMaxWidth cannot push the
        // thumbnail out.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = 8.dp)
                .weight(1f),
            Arrangement.Top,
            Alignment.Start
        ) {

            // The title gets three lines when there is a non-empty image URL and two otherwise. It
            // uses the same imageUrl as the thumbnail check further down, so the line limit and
            // the thumbnail stay in step.
            val maxLines =
                if (imageUrl?.isNotEmpty() == true) {
                    3
                } else {
                    2
                }

            val customStyle =
                buildAnnotatedString {
                    if (highlight != null) {
                        // indexOf is case-sensitive and finds only the first match, so later
                        // matches stay unstyled. For example, title "News" with highlight "ew"
                        // gives startIndex 1, so "N" is plain, "ew" takes the brand link colour
                        // and "s" is plain. An empty highlight gives index 0: an empty styled
                        // span, then the whole title plain.
                        val startIndex: Int = item.title.indexOf(highlight)
                        if (startIndex >= 0) {
                            append(item.title.substring(0, startIndex))
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = AppTheme.colors.zaobao.linkInComponentBrandPrimary
                                    )
                            ) { append(highlight) }
                            append(item.title.substring(startIndex + highlight.length))
                        } else {
                            // When the title does not contain the highlight, it is shown plain
                            // with no span.
                            append(item.title)
                        }
                    } else {
                        append(item.title)
                    }
                }

            // The header3 style's colour is replaced with the primary text colour. The SpanStyle
            // colour inside customStyle takes precedence over it for the highlighted part only.
            Text(
                modifier = Modifier
                    .wrapContentWidth(),
                text = customStyle,
                maxLines = maxLines,
                style = AppTheme.typography.header3.copy(
                    color = AppTheme.colors.getTextPrimaryColor()
                )
            )

            // The metadata row holds the category and then the date. The 8dp end padding on the
            // category text is the only gap between them.
            Row(modifier = Modifier.padding(top = 4.dp), Arrangement.Start, Alignment.Top) {
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = item.getCategory(),
                    style = AppTheme.typography.label4.copy(
                        color = AppTheme.colors.getTextSecondaryColor()
                    )
                )

                // publishedDate is shown exactly as the string in CardData, with no parsing or
                // formatting here.
                Text(
                    text = item.publishedDate,
                    style = AppTheme.typography.label4.copy(
                        color = AppTheme.colors.getTextSecondaryColor()
                    )
                )
            }
        }
        // The thumbnail is drawn only when imageUrl is both non-null and non-empty, which matches
        // the three-line title case above.
        if (imageUrl.isNullOrEmpty()) {
            modifier.weight(1f)
        } else {
            // ComposeItemType.fromValue turns the card's raw type value into the item type the
            // thumbnail composable takes.
            ArticleListingThumbnail(imageUrl, itemType = ComposeItemType.fromValue(item.type))
        }
    }
}

/**
 * This sample still has one ImageData with a non-empty thumbnail, so the thumbnail branch runs.
 * The highlight "Test" does not occur in the title "News", so the title stays plain. The empty
 * trailing lambda ignores clicks.
 */
@TabletPreviews
@Composable
fun NewsItemPreviewTabletNoImage() {
    AppTheme {
        ZbStandardTabletCard(
            item =
                CardData(
                    articles = ArrayList<Article>().apply { this.add(Article(0, "News")) },
                    category = "international",
                    content = "this is content",
                    imageUrls =
                        ArrayList<ImageData>().apply {
                            add(ImageData("this is image", "this is thumbnail"))
                        },
                    isPaywall = false,
                    name = "this is name",
                    overview = "this is overview",
                    picturesOnTop = false,
                    title = "News",
                    trackingPageName = "this is page name",
                    trailer = "this is trailer",
                    mainImageUrl = "this is main image",
                    publishedDate = "2023-04-29 11:22:44",
                    paywallIcon =
                        PaywallIcon(
                            null,
                            FreeToReadLabelData(
                                "Test",
                                Styles(background = null, color = null),
                                background1st = null,
                                background2nd = null,
                                color = null,
                                colorOverridden = "#ffffff",
                                "Test",
                                textColor = null,
                                textColor1st = null,
                                textColor2nd = null,
                                trackingText = "Test untuk localized"
                            ),
                            isLabelEnabled = true,
                            paywallIconColor = "#ffffff",
                            paywallIconImage = "testIpsum",
                            paywallIconImageUrls = null
                        )
                ),
            modifier = Modifier,
            highlight = "Test"
        ) {}
    }
}

@TabletPreviews
@Composable
fun PreviewZbStandardTabletCard() {
    AppTheme {
        // A long title fills the three-line limit next to an image. The highlight "development"
        // does not occur in that title, so no span is applied.
        ZbStandardTabletCard(
            item =
                CardData(
                    articles = ArrayList<Article>().apply { this.add(Article(0, "News")) },
                    category = "international",
                    content = "this is content",
                    imageUrls =
                        ArrayList<ImageData>().apply {
                            add(
                                ImageData(
                                    "https://resizer.glass/X0Bg6m3IfpiR0l58UKYgXp1x7ZM=/650x434/filters:quality(80):format(webp)/static.theweek.co.uk/webservice/wp/wp-content/uploads/2023/04/28111828/Venus_SAMI2_Aph23_16x9.jpg",
                                    "https://resizer.glass/X0Bg6m3IfpiR0l58UKYgXp1x7ZM=/650x434/filters:quality(80):format(webp)/static.theweek.co.uk/webservice/wp/wp-content/uploads/2023/04/28111828/Venus_SAMI2_Aph23_16x9.jpg"
                                )
                            )
                        },
                    isPaywall = false,
                    name = "this is name",
                    overview = "this is overview",
                    picturesOnTop = false,
                    title =
                        "This article exists to define Headline 3 component and its application in line with usage",
                    trackingPageName = "this is page name",
                    trailer = "flourish",
                    mainImageUrl =
                        "https://resizer.glass/X0Bg6m3IfpiR0l58UKYgXp1x7ZM=/650x434/filters:quality(80):format(webp)/static.theweek.co.uk/webservice/wp/wp-content/uploads/2023/04/28111828/Venus_SAMI2_Aph23_16x9.jpg",
                    publishedDate = "2023-04-29 06:03:16",
                    paywallIcon =
                        PaywallIcon(
                            null,
                            FreeToReadLabelData(
                                "Test",
                                Styles(background = null, color = null),
                                background1st = null,
                                background2nd = null,
                                color = null,
                                colorOverridden = "#ffffff",
                                "Test",
                                textColor = null,
                                textColor1st = null,
                                textColor2nd = null,
                                trackingText = "Test untuk localized"
                            ),
                            isLabelEnabled = true,
                            paywallIconColor = "#ffffff",
                            paywallIconImage = "testIpsum",
                            paywallIconImageUrls = null
                        )
                ),
            modifier = Modifier,
            highlight = "development",
        ) { position -> }
    }
}

/**
 * The public card: a full-width background, a tap target, padded content and a divider at the
 * bottom. The caller's modifier applies only to the outer Box.
 */
@Composable
fun ZbStandardTabletCard(
    item: CardData,
    modifier: Modifier = Modifier,
    highlight: String? = null,
    onItemClicked: (Int) -> Unit
) {
    // clickable comes after background, so the tap area and ripple cover the whole full-width
    // background. onItemClicked always receives 0, because the card has no position of its own to
    // report.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppTheme.colors.getBackgroundPrimaryColor())
                .clickable { onItemClicked(0) },

        contentAlignment = Alignment.TopStart
    ) {
        // The padding here (20dp horizontal, 16dp vertical) sets the content inset.
        // DrawZbStandardCardTablet receives its default modifier, not the one passed into this
        // card.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) { DrawZbStandardCardTablet(item, highlight = highlight) }

        // The divider is aligned to the outer Box's bottom centre, so it sits within the inner
        // Box's bottom padding. Its 20dp horizontal inset matches the content edges, and its
        // thickness is 1dp.
        HorizontalDivider(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp),
            1.dp,
            color = AppTheme.colors.getDividerPrimaryColor()
        )
    }
}

/*
 * Renders a horizontally scrolling strip of fixed-size cards, one per CardData entry. Each card
 * has a pill-shaped tag button followed by exactly three article rows. The follow state of each
 * card's tag picks between the default and selected button styles. Taps are reported back through
 * the two callbacks as indices rather than objects, so callers must resolve them against the same
 * list they passed in. padToSize supplies the filler rows that keep every card the same shape when
 * fewer than three articles exist.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The cardIndex passed to onTagClick and onItemClick is the position in cardDataList. The
 * articleIndex passed to onItemClick is the row, 0 to 2, within that card after truncation, so an
 * article past the third can never be reported.
 */
@Composable
fun StackCarouselCardView(
    cardDataList: List<CardData>,
    textStyle: TextStyle,
    background: Color,
    dividerColor: Color,
    buttonDefault: StackCarouselButtonStyle.ButtonDefault,
    buttonSelected: StackCarouselButtonStyle.ButtonSelected,
    onTagClick: (Int) -> Unit,
    onItemClick: (Int, Int) -> Unit
) {
    // Row with horizontal scrolling
    val scrollState = rememberScrollState()
    // spacedBy puts padding_medium only between cards, not before the first card or after the
    // last.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.padding_medium)
    ) {
        cardDataList.forEachIndexed { cardIndex, cardData ->
            // Create focus requester for each card
            val focusRequester = FocusRequester()

            // Use the selected button style when the tag is followed
            var backgroundColor = buttonDefault.background
            var borderStroke = buttonDefault.border
            var buttonTextStyle = buttonDefault.textStyle
            var iconId = buttonDefault.icon
            var contentPadding = buttonDefault.contentPadding
            // All five style properties are overridden together, so a followed tag never mixes
            // default and selected values.
            if (cardData.tagData.isFollow) {
                buttonTextStyle = buttonSelected.textStyle
                backgroundColor = buttonSelected.background
                borderStroke = buttonSelected.border
                iconId = buttonSelected.icon
                contentPadding = buttonSelected.contentPadding
            }

            // Always show three rows, filling up with empty articles
            val articles = cardData.articles.take(3).padToSize(3, CardData())

            // Each card is 280.dp wide
            Box(
                modifier = Modifier
                    .width(280.dp)
                    .height(392.dp)
                    .background(background),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.padding_medium, vertical = AppTheme.dimens.padding_medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tag rounded button
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {

                        // onClick moves focus to this button before notifying the caller, so the
                        // tapped tag holds focus when onTagClick runs.
                        Button(
                            onClick = {
                                focusRequester.requestFocus() // Focus the button
                                onTagClick(cardIndex)
                            },
                            // Setup focus management
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .focusable(),
                            shape = RoundedCornerShape(50),
                            border = borderStroke,
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor),
                            contentPadding = contentPadding,
                        ) {

                            // weight(1f) gives the tag name all the width left after the icon,
                            // which keeps the icon pinned at the button's end however long the
                            // name is.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = cardData.tagData.name,
                                style = buttonTextStyle
                            )

                            // A null contentDescription marks the icon as decorative; the tag name
                            // text carries the meaning.
                            Image(
                                painter = painterResource(id = iconId),
                                contentDescription = null
                            )
                        }
                    }

                    // This always runs three times because articles was padded to size 3, so cards
                    // with fewer articles keep the same layout.
                    articles.forEachIndexed { articleIndex, article ->

                        Row(
                            modifier = Modifier
                                .drawBehind {
                                    // The divider sits on the row's bottom edge at y =
                                    // size.height. With three rows, only rows 0 and 1 can get one,
                                    // and only when their title is non-empty.
                                    if (article.title.isNotEmpty() && articleIndex != articles.size - 1) {
                                        drawLine(
                                            color = dividerColor,
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height),
                                            strokeWidth = 1.dp.toPx()
                                        )
                                    }
                                }
                                .clickable {
                                    // Rows with an empty title still take the click through
                                    // clickable but do not report it to the caller.
                                    if (article.title.isNotEmpty()) {
                                        onItemClick(cardIndex, articleIndex)
                                    }
                                }
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The when both emits the image for the first row and yields the
                            // weight for the text. Row 0 splits the width 0.4 image to 0.6 text,
                            // and the other rows give the text the full 1f.
                            val weight = when(articleIndex) {
                                0 -> {
                                    // Only the first image URL is used, and the model is null when
                                    // there are no images. aspectRatio(3/2f) makes the height two
                                    // thirds of the width that the 0.4 weight gives the image.
                                    AsyncImage(
                                        model = article.imageUrls.firstOrNull()?.url,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(AppTheme.dimens.padding_tiny)
                                            .weight(0.4f)
                                            .aspectRatio(3/2f),
                                    )

                                    // contains image and title
                                    0.6f
                                }
                                // contains title only
                                else -> 1f
                            }

                            // Medium weight is applied by copying textStyle, so the caller's other
                            // text attributes are kept.
                            Text(
                                modifier = Modifier.weight(weight),
                                text = article.title,
                                maxLines = 5,
                                style = textStyle.copy(fontWeight = FontWeight.Medium),
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Appends copies of element until the list reaches size. For example, [a, b] padded to 3 yields
 * [a, b, element]. The same element reference fills every added slot. size must not be below the
 * current length, because List with a negative count throws IllegalArgumentException.
 */
fun <T> List<T>.padToSize(size: Int, element: T): List<T> {
    return this + List(size - this.size) { element }
}

/*
 * Lays out a standard card body: a top row with title and description beside an optional 80dp
 * thumbnail, a divider, then a row with the byline and bookmark and share buttons. The bookmark
 * flag is a MutableState owned by the caller, so toggling it here redraws this card and is seen by
 * that owner too.
 */
package ranked.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.text.clipRounded
import sg.com.selsadex.composescreen.R.drawable
import sg.com.selsadex.composescreen.card.thumbnailImg
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.composescreen.component.model.IconStates
import sg.com.selsadex.composescreen.component.model.ImgButtonData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

/**
 * Holds one card's inputs; bookmarked is shared, read during composition and written by the
 * bookmark button.
 */
class StandardCardContent(
    val screenWidth: Dp,
    val bookmarked: MutableState<Boolean>,
    val content: ContentData
) {
    /**
     * As a ColumnScope extension member, it needs both a Column receiver and this instance, e.g.
     * with(card) { Content() } inside a Column.
     */
    @Composable
    fun ColumnScope.Content() {
        // Width comes from screenWidth through percentage with 0.75f, so the body follows the
        // screen width rather than filling its parent.
        Column(
            modifier = Modifier
                .width(
                    percentage(
                        screenDimens = screenWidth,
                        percentage = 0.75f
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the text column at the start and pushes any thumbnail to the end
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // The thumbnail is only shown when the content has a thumbnail image
                val useThumbnail = remember(content.thumbnailImg) { mutableStateOf(content.thumbnailImg.isNotEmpty()) }

                // The fraction applies to the Row's width: for a 300dp row with a thumbnail the
                // texts get 210dp and the 80dp image sits at the end with a 10dp gap; without one
                // they get all 300dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(
                            if(useThumbnail.value)
                                0.70f
                            else
                                1f
                        ),

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and description each stop at two lines with an ellipsis, so the row's
                    // height is bounded by four text lines or the 80dp image.
                    Text(
                        modifier = Modifier,
                        text = content.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true
                    )

                    Text(
                        modifier = Modifier,
                        text = content.description,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true
                    )
                }

                // Uses the same remembered flag as the width fraction, so the image shows exactly
                // when the texts were narrowed for it.
                if (useThumbnail.value) {
                    DefaultComponentsImpl.CustomImage(
                        // Rounded corners of 8
                        modifier = Modifier
                                .width(80.dp).height(80.dp) // Fixed height and width
                                .clipRounded(8f).background(Color.DarkGray),
                        imgUrl = content.thumbnailImg
                    )
                }
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Gray
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Authors and timestamp are passed straight from content.bylineData with no
                // formatting here.
                DefaultComponentsImpl.CardByline(
                    modifier = Modifier,
                    authors = content.bylineData.authors,
                    publishedTimestamp = content.bylineData.publishedTimestamp
                )

                // Because bookmarked.value is read during composition, the click that flips it
                // recomposes this card with the new currentState. remember(bookmarked) keeps one
                // onClick lambda across recompositions, rebuilding it only when a different state
                // object arrives.
                DefaultComponentsImpl.IconButtonArray(
                    items = listOf(
                        ImgButtonData(
                            iconStates = IconStates(
                                defaultImage = drawable.ic_bookmark_unselected,
                                tapDownImage = drawable.ic_bookmark_selected,
                                selectedImage = drawable.ic_bookmark_selected,
                            ),
                            contentDescription = "Bookmark",
                            allowToggle = true,
                            currentState = bookmarked.value, // initial state
                            onClick = remember(bookmarked) { { bookmarked.value = !bookmarked.value } }
                        ),
                        ImgButtonData(
                            iconStates = IconStates(
                                defaultImage = drawable.ic_share
                            ),
                            contentDescription = "Share",
                            onClick = remember { {} }
                        )
                    ),
                    modifier = Modifier
                )
            }
        }
    }

}

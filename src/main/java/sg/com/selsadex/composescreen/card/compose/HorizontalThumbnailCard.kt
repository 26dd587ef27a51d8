/*
 * Lays out a content card as a fixed-size box whose width and height come from the screen width,
 * with the thumbnail image in the top half and the title, description, byline and a bookmark/share
 * icon row below it. The bookmark selection is local Compose state seeded from the article, and
 * the bookmark icon's selected look is read from that state on each recomposition. Taps flip the
 * state, which recomposes the card and swaps the icon.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import sg.com.selsadex.composescreen.R
import sg.com.selsadex.composescreen.card.thumbnailImg
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.composescreen.component.model.IconStates
import sg.com.selsadex.composescreen.component.model.ImgButtonData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

/**
 * Renders one card for the given data; the caller's modifier is applied before the card's own
 * width and height.
 */
@Composable
fun HorizontalThumbnailCard(
    data: ContentData,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp from the current configuration, so the card is sized from the screen
    // rather than from its parent's constraints.
    val screenWidth = configuration.screenWidthDp.dp

    // Seeded from the article; a null article counts as not bookmarked. Keyed on the data, so the
    // state is seeded again if a different data is shown in the same slot.
    val isBookmarked = remember(data) { mutableStateOf(data.article?.isBookmarked == true) }

    // Card width comes from the percentage helper applied to the screen width with 0.5f.
    val cardWidth = screenWidth.percentage(0.5f)
    // Height keeps a fixed ratio to the width; for example, a 180dp width gives a height of about
    // 261.8dp.
    val cardHeight = cardWidth * 1.4545454545454545f

    Box(
        modifier = modifier
            .width(cardWidth)
            .height(cardHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the box height; SpaceBetween puts the image at the top and the text column below
        // it.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The image takes half of the column's height, so in a 261.8dp card it is about
            // 130.9dp tall; the dark grey background shows behind the image area.
            DefaultComponentsImpl.CustomImage(
                data.thumbnailImg,
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .background(Color.DarkGray)
            )

            // Stretches over the height left below the image; SpaceBetween spreads the title,
            // description and bottom row across it.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // Title
                Text(
                    text = data.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // Description
                Text(
                    text = data.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // Bottom Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The byline gets the authors and published timestamp from the byline data;
                    // the row's SpaceBetween keeps it at the start and the icons at the end.
                    DefaultComponentsImpl.CardByline(
                        Modifier,
                        data.bylineData.authors,
                        data.bylineData.publishedTimestamp,
                    )

                    // Reading the state here, during composition, subscribes the card to it, so
                    // each toggle recomposes with the new selected flag.
                    val isBookmarkedFinal = isBookmarked.value
                    // Both buttons go into one icon array; only the bookmark entry changes colour
                    // on click and carries a selected state.
                    DefaultComponentsImpl.IconButtonArray(
                        iconButtons = listOf(
                            ImgButtonData(
                                imgIcon = IconStates(
                                    icUnselected = R.drawable.ic_bookmark_unselected,
                                    icSelected = R.drawable.ic_bookmark_selected,
                                    icSelectedInverse = R.drawable.ic_bookmark_selected
                                ),
                                contentDescription = "Bookmark",
                                changeColorOnClick = true,
                                isSelected = isBookmarkedFinal,
                                onClickHandle = remember(isBookmarked) {
                                    {
                                        // The lambda is remembered per state object, so it stays
                                        // the same while the same state is in use and is rebuilt
                                        // when new data creates a new state.
                                        isBookmarked.value = !isBookmarked.value
                                    }
                                }
                            ),
                            ImgButtonData(
                                imgIcon = IconStates(
                                    icUnselected = R.drawable.ic_share,
                                ),
                                contentDescription = "Share",
                                onClickHandle = remember {
                                    {
                                    }
                                }
                            )
                        ),
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

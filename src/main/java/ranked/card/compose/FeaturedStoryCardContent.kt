/*
 * Renders a featured story card body into a caller's Column: a rounded thumbnail, the title, the
 * description, and a row that pairs the byline with bookmark and share icon buttons. The class
 * holds the container height, the bookmark state and the content. Its one composable is an
 * extension on ColumnScope, so a caller needs both an instance and a Column receiver, e.g.
 * with(card) { FeaturedStoryCardContent() } inside a Column. The bookmark flag is a MutableState
 * owned by the caller; the bookmark button reads it while composing and flips it on click, which
 * recomposes this content with the new checked icon.
 */
package ranked.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.R
import sg.com.selsadex.composescreen.card.thumbnailImg
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.composescreen.component.model.IconStates
import sg.com.selsadex.composescreen.component.model.ImgButtonData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

/**
 * containerHeight sizes the thumbnail, and isBookmarked is shared with the caller, so a toggle
 * made here shows wherever that same state object is read.
 */
class FeaturedStoryCardContent(
    val containerHeight: Dp,
    val isBookmarked: MutableState<Boolean>,
    val content: ContentData,
) {
    @Composable
    fun ColumnScope.FeaturedStoryCardContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters: clip comes before the size and background modifiers, so the
            // dark gray placeholder fill is drawn inside the 8.dp rounded corners rather than as a
            // square behind them.
            DefaultComponentsImpl.CustomImage(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(containerHeight.percentage(0.25f))
                    .background(Color.DarkGray), url = content.thumbnailImg,
            )
            Text(
                text = content.title,
                modifier = Modifier.padding(top = 8.dp),
            )
            Text(
                text = content.description,
                modifier = Modifier.padding(top = 8.dp),
            )
            // fillMaxWidth with SpaceBetween pins the byline to the start edge and the icon array
            // to the end edge of the card's width.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                DefaultComponentsImpl.CardByline(
                    modifier = Modifier,
                    names = content.bylineData.authors,
                    date = content.bylineData.publishedTimestamp,
                )
                // Bookmark is a toggle (isTab true) whose checked look comes from
                // isBookmarked.value, read during composition. The remembered click lambda is
                // keyed on the state object and turns false into true or true into false. That
                // write triggers recomposition, so isChecked picks up the new value.
                DefaultComponentsImpl.IconButtonArray(
                    modifier = Modifier,
                    icons = listOf(
                        ImgButtonData(
                            icon = IconStates(
                                released = R.drawable.ic_bookmark_unselected,
                                pressed = R.drawable.ic_bookmark_selected,
                                checked = R.drawable.ic_bookmark_selected
                            ),
                            contentDescription = "Bookmark",
                            isTab = true,
                            isChecked = isBookmarked.value,
                            onClickAction = remember(isBookmarked) { { isBookmarked.value = !isBookmarked.value } },
                        ),
                        ImgButtonData(
                            icon = IconStates(
                                released = R.drawable.ic_share
                            ),
                            contentDescription = "Share",
                            onClickAction = remember { {} }
                        )
                    ),
                )
            }
        }
    }
}

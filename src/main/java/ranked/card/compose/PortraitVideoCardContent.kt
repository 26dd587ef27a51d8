/*
 * Renders a portrait video card body directly into the caller's Column: a full-width thumbnail,
 * then a narrower column holding the title, a gray divider, and a row with the byline and bookmark
 * and share icon buttons. The composable is a ColumnScope extension with no wrapping Column of its
 * own, so the thumbnail and the inner column become siblings placed by the caller's Column. The
 * caller's container height and width are scaled with percentage to size the image height and the
 * text column width. Bookmark state belongs to the caller and is toggled in place by the bookmark
 * button.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * Unlike the featured story card, this card also takes containerWidth, which is used only to
 * narrow the text column.
 */
class PortraitVideoCardContent(
    val containerHeight: Dp,
    val containerWidth: Dp,
    val isBookmarked: MutableState<Boolean>,
    val content: ContentData,
) {
    @Composable
    fun ColumnScope.PortraitVideoCardContent() {
        // There is no clip here, so the dark gray placeholder keeps square corners, and
        // fillMaxWidth spans the caller's Column width.
        DefaultComponentsImpl.CustomImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(containerHeight.percentage(0.25f))
                .background(Color.DarkGray),
            url = content.thumbnailImg,
        )
        Column(
            modifier = Modifier
                .width(containerWidth.percentage(0.5f)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Vertical padding adds 8.dp above the title and 8.dp between the title and the
            // divider.
            Text(
                text = content.title,
                modifier = Modifier.padding(vertical = 8.dp),
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Gray,
            )
            // fillMaxWidth here spans only the narrowed column, so SpaceBetween separates the
            // byline and the icons within that width, not across the full card.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                DefaultComponentsImpl.CardByline(
                    modifier = Modifier,
                    names = content.bylineData.authors,
                    date = content.bylineData.publishedTimestamp,
                )
                // This is the same toggle as on the featured card: the remembered lambda, keyed on
                // isBookmarked, inverts its value, and the card recomposes with the selected or
                // unselected bookmark icon.
                DefaultComponentsImpl.IconButtonArray(
                    modifier = Modifier,
                    icons = listOf(
                        ImgButtonData(
                            icon = IconStates(
                                released = R.drawable.ic_bookmark_unselected,
                                pressed = R.drawable.ic_bookmark_selected,
                                checked = R.drawable.ic_bookmark_selected,
                            ),
                            contentDescription = "Bookmark",
                            isTab = true,
                            isChecked = isBookmarked.value,
                            onClickAction = remember(isBookmarked) { { isBookmarked.value = !isBookmarked.value } },
                        ),
                        ImgButtonData(
                            icon = IconStates(
                                released = R.drawable.ic_share,
                            ),
                            contentDescription = "Share",
                            onClickAction = remember { {} },
                        ),
                    ),
                )
            }
        }
    }
}

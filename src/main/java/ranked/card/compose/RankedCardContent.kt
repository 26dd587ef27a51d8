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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.text.clipRounded
import sg.com.selsadex.composescreen.R
import sg.com.selsadex.composescreen.card.thumbnailImg
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.composescreen.component.model.IconStates
import sg.com.selsadex.composescreen.component.model.ImgButtonData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

/**
 * Content of a ranked card.
 *
 * Lays out a leading dash, the title and description with an optional thumbnail,
 * a divider, and a row with the byline and the bookmark and share buttons.
 */
class RankedCardContent(
    private val availableWidth: Float,
    private val bookmarked: MutableState<Boolean>,
    private val content: ContentData,
) : @Composable ColumnScope.() -> Unit {
    /**
     * Builds the whole card inside the caller's column: a dash column, then the title and
     * description block with the optional thumbnail, a divider, and the byline and button row. The
     * class is itself a ColumnScope content lambda, so an instance can be passed wherever such a
     * lambda is expected.
     */
    @Composable
    override fun invoke(scopeReceiver: ColumnScope) {

        // The top-aligned row keeps the dash level with the first title line, however many lines
        // the text block wraps to.
        Row (
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {

            // The dash sits in a fixed 24dp slot, so the text block starts at the same horizontal
            // offset on every card.
            Text(
                text = "-",
                modifier = Modifier.width(24.dp),
                textAlign = TextAlign.Center
            )

            // The content width comes from availableWidth through percentage(0.75f) rather than
            // from the parent constraints, so the card width depends on the value the caller
            // passes in.
            Column(
                modifier = Modifier.width(availableWidth.percentage(0.75f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {

                // SpaceBetween pushes the thumbnail to the far end of the row, with the text
                // column at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                )
                {
                    // Recomputed whenever the thumbnail URL changes, so the image is shown or
                    // hidden to match the current content.
                    val state = remember(content.thumbnailImg) {
                        // An empty thumbnailImg means no image, so "" gives false and the text
                        // column takes the full row width.
                        mutableStateOf(content.thumbnailImg.isNotEmpty())
                    }

                    // With a thumbnail, the text column takes 0.7 of the row and the 80dp image
                    // uses the rest. Without one, the text column takes the whole row. This width
                    // must follow the same state as the image below, or the text and image would
                    // overlap or leave a gap.
                    Column(
                        modifier = Modifier.fillMaxWidth(if(state.value) 0.7f else 1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {

                        // The title is capped at two lines, and any further text is cut off with
                        // an ellipsis.
                        Text(
                            text = content.title,
                            modifier = Modifier,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2
                        )

                        // The description uses the same two-line cap, so the text block is at most
                        // four lines tall.
                        Text(
                            text = content.description,
                            modifier = Modifier,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2
                        )
                    }

                    // This reads the same remembered flag as the width choice above, so the image
                    // and the 0.7 width always appear together.
                    if(state.value)
                    {
                        // The image is a fixed 80 by 80dp square with rounded corners. The dark
                        // gray background shows while the image is missing or not yet loaded.
                        DefaultComponentsImpl.CustomImage(
                            imgUrl = content.thumbnailImg,
                            modifier = Modifier.width(80.dp).height(80.dp).clipRounded(8f)
                                .background(Color.DarkGray)
                        )
                    }
                }

                // The 1dp gray divider separates the text block from the byline row.
                HorizontalDivider(
                    thickness=1.dp,
                    color = Color.Gray
                )

                // The byline sits at the start and the buttons at the end. Both are centred
                // vertically, so they line up even when their heights differ.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // The authors and the published timestamp both come from the content's
                    // bylineData.
                    DefaultComponentsImpl.CardByline(
                        modifier = Modifier,
                        authors = content.bylineData.authors,
                        publishedTimestamp = content.bylineData.publishedTimestamp
                    )

                    // The bookmarked state is owned by the caller, so a toggle here writes
                    // straight back to it. Because bookmarked.value is read during composition,
                    // each toggle recomposes the card with the new selected icon. The toggle
                    // lambda is remembered per state object, and the share action is a remembered
                    // no-op.
                    DefaultComponentsImpl.IconButtonArray(
                        imgButtonsList = listOf(
                            ImgButtonData(
                                iconStates = IconStates(
                                    unselectedImage = R.drawable.ic_bookmark_unselected,
                                    selectedImage = R.drawable.ic_bookmark_selected,
                                    pressedImage = R.drawable.ic_bookmark_selected
                                ),
                                contentDescription = "Bookmark",
                                enabled = true,
                                isSelected = bookmarked.value,
                                actionData = remember(bookmarked) {
                                    { bookmarked.value = !bookmarked.value }
                                }
                            ),
                            ImgButtonData(
                                iconStates = IconStates(
                                    unselectedImage = R.drawable.ic_share
                                ),
                                contentDescription = "Share",
                                actionData = remember {
                                    {}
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

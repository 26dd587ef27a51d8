/*
 * Draws a half-height text-to-speech playlist panel with a header row holding a centred title and
 * a close icon, a thick divider, and a scrolling list of rows. The list is drawn only when at
 * least one item is marked selected. The panel finds the first selected item, opens the list at
 * that item's position and animates there again whenever that position changes. Each row reports
 * only its item's id, and the panel adds the row's index before calling onClickItem. Two previews
 * render eleven sample items at phone and tablet sizes.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.app.R

@Preview
@Composable
fun PreviewTextToSpeechPlaylistScreen() {
    // The range 0..10 is inclusive, so it yields eleven items with ids "0" to "10", all sharing
    // one long title.
    val items = (0..10).map {
        TextToSpeechPlaylistItem(
            (it).toString(),
            "This is a very long preview title text in your screen"
        )
    }
    TextToSpeechPlaylistScreen(
        items,
        { _, _ -> },
        { }
    )
}

/**
 * This is a custom device spec for a 1280x800dp screen at 240 dpi, so the same panel can be
 * checked on a wide layout.
 */
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240"
)
@Composable
fun PreviewTabletTextToSpeechPlaylistScreen() {
    val items = (0..10).map {
        TextToSpeechPlaylistItem(
            (it).toString(),
            "This is a very long preview title text in your screen"
        )
    }
    TextToSpeechPlaylistScreen(
        items,
        { _, _ -> },
        { }
    )
}

/**
 * onClickItem receives the clicked item's id and its position in items; onClickCloseButton is
 * wired only to the header's close icon.
 */
@Composable
fun TextToSpeechPlaylistScreen(
    items: List<TextToSpeechPlaylistItem>,
    onClickItem: (String, Int) -> Unit,
    onClickCloseButton: () -> Unit
) {
    // fillMaxHeight(0.5f) takes half of the height offered by the parent, for example 400dp of an
    // 800dp container, and the background drawable is stretched to fill it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .clickable(false) {}
            .paint(
                painterResource(R.drawable.podcast_tts_playlist_layout_bg),
                contentScale = ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
        ) {
            val (title, closeButton) = createRefs()
            Text(
                text = stringResource(R.string.podcast_tts_playlist),
                color = colorResource(id = R.color.podcast_tts_playlist),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(title) {
                    // centerTo(parent) centres the title on both axes of the 52dp header, whatever
                    // the width of the close icon.
                    centerTo(parent)
                },
                style = MaterialTheme.typography.bodyLarge
            )
            // The padding comes before clickable in the modifier chain, so the tappable area is
            // the icon inside the 16dp padding, not the padding itself.
            Image(
                painter = painterResource(id = R.drawable.podcast_tts_playlist_layout_close_icon),
                contentDescription = "close",
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(onClick = { onClickCloseButton() })
            )
        }
        HorizontalDivider(
            thickness = 5.dp,
            color = colorResource(id = R.color.podcast_tts_playlist_divider)
        )
        // If no item is selected, nothing below the divider is drawn. If several items are
        // selected, only the first one sets the scroll position, but each row still picks its
        // colour from its own flag.
        val selectedItem = items.firstOrNull { it.isSelected }
        if (selectedItem != null) {
            // For example, when the fourth item is the selected one, index is 3.
            val index = items.indexOf(selectedItem)
            // The initial index is used only when the state is first remembered; later moves of
            // the selection are handled by the effect below.
            val state = rememberLazyListState(initialFirstVisibleItemIndex = index)
            LazyColumn(
                state = state,
            ) {
                // itemIndex is captured here, so a click on the row at position 5 calls
                // onClickItem(id, 5).
                itemsIndexed(items) { itemIndex, item ->
                    TextToSpeechPlaylistItemScreen(item.isSelected, item, { id -> onClickItem(id, itemIndex) })
                }
            }
            // The effect is keyed on index, so it restarts and animates whenever the selection
            // moves, for example from 3 to 7.
            LaunchedEffect(index) {
                state.animateScrollToItem(index)
            }
        }
    }
}

@Composable
fun TextToSpeechPlaylistItemScreen(isSelected: Boolean, item: TextToSpeechPlaylistItem, onClickItem: (String) -> Unit) {
    // Each row is 58dp tall, and a tap anywhere in it reports the item's id.
    ConstraintLayout(
        modifier = Modifier
            .height(58.dp)
            .fillMaxWidth()
            .clickable {
                onClickItem.invoke(item.id)
            }
    ) {
        val (dot, title, divider) = createRefs()
        // Packed(0f) puts the dot and the title against the start edge, with no bias towards the
        // centre.
        createHorizontalChain(dot, title, chainStyle = ChainStyle.Packed(0f))
        Image(
            painter = painterResource(id = R.drawable.ic_podcast_tts_playlist_item_dot),
            contentDescription = null,
            modifier = Modifier.padding(16.dp).constrainAs(dot) {
                top.linkTo(parent.top)
                // The dot and the title are both centred between the top of the row and the top of
                // the divider.
                bottom.linkTo(divider.top)
                start.linkTo(parent.start)
                end.linkTo(title.start)
            }
        )
        Text(
            text = item.title,
            color = if (isSelected) {
                colorResource(id = R.color.podcast_tts_playlist_item_title_selected)
            } else {
                colorResource(id = R.color.podcast_tts_playlist_item_title)
            },
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                bottom.linkTo(divider.top)
                start.linkTo(dot.end)
                end.linkTo(parent.end)
                // fillToConstraints gives the title the width left between the dot and the row's
                // end, so a long title is cut to one line with an ellipsis.
                width = Dimension.fillToConstraints
            }.padding(0.dp, 0.dp, 16.dp, 0.dp)
        )
        // The divider is anchored only at the bottom and end of the row, inset 16dp on both sides.
        HorizontalDivider(
            color = colorResource(id = R.color.podcast_tts_playlist_item_divider),
            thickness = 1.dp,
            modifier = Modifier
                .padding(16.dp, 0.dp, 16.dp, 0.dp)
                .constrainAs(divider) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        )
    }
}

/*
 * Renders a half-height playlist panel for text-to-speech items: a header with a centred title and
 * a close icon, a thick divider, then a lazily built list of rows. Each row is drawn by
 * TextToSpeechPlaylistItemScreen, which reports taps by item id only. The panel wraps that
 * callback so onClickItem also receives the row's position. The list is shown only when some item
 * has isSelected set, and it opens at, then scrolls to, the first such item. Two previews feed
 * sample items to the panel at phone and tablet sizes.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem

@Preview(device = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=420")
@Composable
fun PreviewTabletTextToSpeechPlaylistScreen() {
    // The range 0..10 is inclusive, so eleven sample rows are built, with ids "0" through "10".
    val items = (0..10).map {
        TextToSpeechPlaylistItem(
            id = it.toString(),
            title = "This is a very long preview title text in your screen"
        )
    }
    TextToSpeechPlaylistScreen(
        items = items,
        onClickItem = { _, _ -> },
        onClickCloseButton = { }
    )
}

@Preview
@Composable
fun PreviewTextToSpeechPlaylistScreen() {
    val items = (0..10).map {
        TextToSpeechPlaylistItem(
            id = it.toString(),
            title = "This is a very long preview title text in your screen"
        )
    }
    TextToSpeechPlaylistScreen(
        items = items,
        onClickItem = { _, _ -> },
        onClickCloseButton = { }
    )
}

/**
 * Draws one 58dp row with a dot, a single-line title and a bottom divider. Tapping anywhere in the
 * row passes item.id to onClickItem.
 */
@Composable
fun TextToSpeechPlaylistItemScreen(
    isSelected: Boolean,
    item: TextToSpeechPlaylistItem,
    onClickItem: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .height(58.dp)
            .fillMaxWidth()
            .clickable { onClickItem(item.id) }
    ) {
        val (dot, title, divider) = createRefs()

        // A packed chain with bias 0 keeps the dot and title side by side against the start edge
        // instead of spreading them across the row.
        createHorizontalChain(
            dot,
            title,
            chainStyle = ChainStyle.Packed(0f)
        )

        Image(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(dot) {
                    top.linkTo(parent.top)
                    // The dot is centred between the row top and the divider's top, so it sits
                    // just above the row's middle by the divider's thickness.
                    bottom.linkTo(divider.top)
                    start.linkTo(parent.start)
                    end.linkTo(title.start)
                },
            painter = painterResource(R.drawable.ic_podcast_tts_playlist_item_dot),
            contentDescription = null
        )

        // The selected row gets its own title colour, so the current item stands out without a
        // separate highlight.
        val titleColor = if (isSelected) {
            colorResource(R.color.podcast_tts_playlist_item_title_selected)
        } else {
            colorResource(R.color.podcast_tts_playlist_item_title)
        }
        Text(
            text = item.title,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(dot.end)
                    // The title runs from the dot to the divider's end. With fillToConstraints it
                    // takes the remaining width, so a long title is cut with an ellipsis after one
                    // line.
                    end.linkTo(divider.end)

                    width = Dimension.fillToConstraints
                }
                .padding(end = 16.dp),
            color = titleColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )

        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                },
            color = colorResource(R.color.podcast_tts_playlist_item_divider),
            thickness = 1.dp
        )
    }
}

/**
 * Builds the panel. onClickItem receives the tapped row's id and its index in items, and
 * onClickCloseButton fires from the header icon.
 */
@Composable
fun TextToSpeechPlaylistScreen(
    items: List<TextToSpeechPlaylistItem>,
    onClickItem: (String, Int) -> Unit,
    onClickCloseButton: () -> Unit
) {
    // Takes the full width and half of the available height. The background drawable is stretched
    // to the panel's bounds by FillBounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(.5f)
            .clickable(enabled = false) { }
            .paint(
                painter = painterResource(R.drawable.podcast_tts_playlist_layout_bg),
                contentScale = ContentScale.FillBounds
            )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
        ) {
            val (title, close) = createRefs()

            Text(
                text = stringResource(R.string.podcast_tts_playlist),
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = colorResource(R.color.podcast_tts_playlist),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // The padding comes before clickable, so only the icon's inner area reacts to taps,
            // not the 16dp margin around it.
            Image(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(close) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable { onClickCloseButton() },
                painter = painterResource(R.drawable.podcast_tts_playlist_layout_close_icon),
                contentDescription = "close"
            )
        }

        Divider(
            color = colorResource(R.color.podcast_tts_playlist_divider),
            thickness = 5.dp
        )

        // If several items are selected, the first one wins. If none is selected, nothing is drawn
        // below the divider.
        val selectedItem = items.firstOrNull { it.isSelected }
        if (selectedItem != null) {
            // For example, if the selected item sits at position 3, the list first shows row 3 at
            // the top.
            val index = items.indexOf(selectedItem)
            // The index is used only as the starting position on first composition. Later changes
            // do not move the list, which is why the effect below is needed.
            val listState = rememberLazyListState(index)
            LazyColumn(
                state = listState
            ) {

                itemsIndexed(items) { i, it ->
                    TextToSpeechPlaylistItemScreen(it.isSelected, it) {
                        // The row supplies the id and i is added here, so tapping the third row
                        // sends that row's id and 2.
                        onClickItem(it, i)
                    }
                }
            }
            // The effect is keyed on index, so it runs again whenever the selection moves. A
            // change from 3 to 7 animates the list to row 7.
            LaunchedEffect(index) {
                listState.animateScrollToItem(index)
            }
        }
    }
}

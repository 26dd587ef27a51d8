/*
 * Renders a podcast tile as a column: a poster image with overlays layered in a Box, then a title
 * line and a publication-time line. Coil loads the poster asynchronously, and tapping the poster
 * calls onPlay. A circular card over the poster calls onRemove, except for RECENT_PLAY items. The
 * centered icon depends on both the shared playerState and this card's podcastId, so only the tile
 * whose id matches a Playing state shows the playing drawable. A preview composable renders one
 * idle recent-play tile.
 */
package sg.com.selsadex.app.views.bnavigation.play.playlist.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import sg.com.selsadex.android.card.R as CardResources
import sg.com.selsadex.app.R as AppResources
import sg.com.selsadex.app.theme.playNextTextStyle
import sg.com.selsadex.app.theme.podcastItemCardTitleStyle
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.theme.AppTheme

@Composable
fun PodcastItemCard(
    posterImage: String,
    podcastId: String,
    title: String,
    publicationTime: String,
    playerState: PodcastPlayerState,
    onRemove: () -> Unit,
    onPlay: () -> Unit,
    podcastType: PodcastType,
    modifier: Modifier = Modifier,
    showPlayNext: Boolean = false,
    titleMaxLines: Int = 2,
    imageAspectRatio: Float = 1f,
    contentScale: ContentScale = ContentScale.FillHeight,
    playNextAlignment: Alignment = Alignment.Center,
    shapes: Shapes = Shapes()
) {
    // Stacks the artwork block above the two text lines, all aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws children in declaration order, so the remove card, the status icon and the
        // play-next label all paint over the poster.
        Box(
            modifier = Modifier.padding(6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The same placeholder drawable is shown while loading and if the request fails, with
            // a crossfade once the real image arrives.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(posterImage)
                    .placeholder(AppResources.drawable.main_player_image_placeholder)
                    .crossfade(true)
                    .error(AppResources.drawable.main_player_image_placeholder)
                    .build()
            )
            // aspectRatio derives height from the measured width, so the default 1f gives a
            // square. The clip uses the theme's medium shape, not the shapes parameter. Because
            // clip comes before clickable, the click ripple is bounded by that shape.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(imageAspectRatio)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        onPlay.invoke()
                    },
                contentScale = contentScale
            )
            // Only non-RECENT_PLAY items get the remove control, placed at the Box's TopStart.
            // Padding precedes clickable, so the 10dp inset is not part of the tap area.
            if (podcastType != PodcastType.RECENT_PLAY) {
                Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            onRemove.invoke()
                        },
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.common.podcastItemCloseButtonBackgroundColor)

                ) {

                }
            }
            // Both conditions are needed. If another podcast is Playing, for example id "7" on
            // card "112", this card falls to the else branch. The is-check also smart-casts
            // playerState so its data can be read.
            if (playerState is PodcastPlayerState.Playing && playerState.data.podcastId == podcastId) {
                Image(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(45.dp)
                        .align(Alignment.Center),
                    painter = painterResource(CardResources.drawable.gambit_ic_podcast_playing),
                    contentDescription = "",
                )
            } else {
                // Drawn at 48dp, slightly larger than the 45dp playing icon.
                Image(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(48.dp)
                        .align(Alignment.Center),
                    painter = painterResource(CardResources.drawable.gambit_ic_podcast_pause),
                    contentDescription = "",
                )
            }
            // Padding is applied before background, so the label's rounded background, from
            // shapes.small of the parameter, sits 12dp in from the artwork edge at
            // playNextAlignment.
            if (showPlayNext) {
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(playNextAlignment)
                        .background(AppTheme.colors.common.playNextBackgroundColor, shapes.small),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                        text = stringResource(AppResources.string.podcast_play_next),
                        color = AppTheme.colors.common.playNextTextColor,
                        style = playNextTextStyle
                    )
                }
            }
        }

        // The title is cut off after titleMaxLines lines, two by default.
        Text(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
            text = title,
            color = AppTheme.colors.common.podcastItemCardTitleText,
            maxLines = titleMaxLines,
            style = podcastItemCardTitleStyle
        )

        // publicationTime is displayed exactly as passed in, with no parsing or formatting.
        Text(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            text = publicationTime,
            color = AppTheme.colors.common.podcastItemCardDateText,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@MainDevicesPreviews
@Composable
fun PodcastItemCardPreview() {
    // Idle state and RECENT_PLAY type mean the preview shows the non-playing icon and no remove
    // control.
    PodcastItemCard(
        posterImage = "",
        podcastId = "112",
        title = "This is testing Title, this is a testing title string, this is a testing title string",
        publicationTime = "01/01/1970",
        playerState = PodcastPlayerState.Idle,
        onRemove = {},
        onPlay = {},
        podcastType = PodcastType.RECENT_PLAY
    )
}

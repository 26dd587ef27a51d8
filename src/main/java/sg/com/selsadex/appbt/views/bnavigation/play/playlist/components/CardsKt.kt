/*
 * Renders one podcast entry as a Compose column: a poster image with controls drawn over it, then
 * the title and the publication time. The card holds no state. Taps on the poster call onPlay and
 * taps on the round close card call onRemove, so the caller decides what both actions do. The
 * overlay icon comes from comparing the shared player state with this item's id, so only the item
 * whose id matches a Playing state shows the playing icon. A preview renders the card with sample
 * data in the idle state.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Every parameter after podcastType has a default, so a caller that passes only the required ones
 * gets a square poster scaled to fill its height and no play-next badge.
 */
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
    isPlayingNext: Boolean = false,
    imageAspectRatio: Float = 1f,
    imageContentScale: ContentScale = ContentScale.FillHeight
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(6.dp)
        ) {
            // Coil loads the poster from posterImage in the background. The same placeholder
            // drawable is shown while the request runs and if it fails, so the card always has an
            // image in this slot, and it crossfades once the real image arrives.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    ).data(posterImage).apply {
                        crossfade(true)
                        placeholder(R.drawable.main_player_image_placeholder)
                        error(R.drawable.main_player_image_placeholder)
                    }.build()

                ),
                contentDescription = null,
                contentScale = imageContentScale,
                modifier = Modifier
                    .aspectRatio(imageAspectRatio)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // The clip is applied before the click, so the tap ripple follows the
                        // rounded poster shape rather than its square bounds.
                        onPlay()
                    }
            )
            // The remove button is left out for the recent-play type, so onRemove cannot be
            // triggered from those cards. Every other type shows it.
            if (podcastType != PodcastType.RECENT_PLAY) {
                // A Box places children at its top-start by default and stacks later ones on top,
                // so this round card sits over the poster's top-left corner, inset by 10 dp.
                Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            onRemove()
                        },
                    shape = CircleShape,
                    backgroundColor = AppTheme.colors.common.podcastItemCloseButtonBackgroundColor
                ) {
                    ComposableSingletonsCardsKt.closeIconLambda()
                }
            }
            // The is check smart-casts playerState, which lets the id comparison read data. If
            // podcast 113 is playing, card 112 fails the id check and shows the pause icon, as it
            // does for Idle or any other non-Playing state.
            if (playerState is PodcastPlayerState.Playing &&
                playerState.data.podcastId == podcastId
            ) {
                Image(
                    painterResource(R.drawable.gambit_ic_podcast_playing),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(4.dp)
                        .size(45.dp)
                        .align(Alignment.Center)
                )
            } else {
                // The pause icon is 48 dp against the playing icon's 45 dp. Both are centered on
                // the poster with the same 4 dp padding.
                Image(
                    painterResource(R.drawable.gambit_ic_podcast_pause),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(4.dp)
                        .size(48.dp)
                        .align(Alignment.Center)
                )
            }

            // The badge is declared last, so it draws above the poster and the centered icon,
            // anchored bottom-center with a 12 dp inset.
            if (isPlayingNext) {
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color.White, MaterialTheme.shapes.small)
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        text = stringResource(R.string.podcast_play_next),
                        color = Color.Black,
                        style = MaterialTheme.typography.h2
                    )
                }
            }
        }

        // The title is capped at two lines, so long text such as the preview's title is cut off
        // after the second line.
        Text(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
            text = title,
            color = colorResource(R.color.podcast_playlist_text),
            maxLines = 2,
            style = MaterialTheme.typography.h2
        )

        Text(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            text = publicationTime,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * The preview uses RECENT_PLAY and Idle, so it shows the pause icon and no close button.
 */
@MainDevicesPreviews
@Composable
fun PodcastItemCardPreview() {
    PodcastItemCard(
        posterImage = "",
        podcastId = "112",
        title = "This is testing Title, this is a testing title string, this is a testing title string",
        publicationTime = "01/01/1970",
        playerState = PodcastPlayerState.Idle,
        onRemove = { },
        onPlay = { },
        podcastType = PodcastType.RECENT_PLAY
    )
}

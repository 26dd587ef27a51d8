/*
 * Renders the image area of a regular article card: a 1.6:1 box showing the first image's
 * thumbnail, loaded asynchronously with Coil and cropped, with an icon chosen from the card's type
 * drawn over it. IconByType maps the type string to a drawable and its placement, and IconView
 * draws that drawable at a fixed size. The thumbnail URL and the icon resource id are both written
 * into custom semantics properties, so tests can read which image and icon were shown.
 */
package sg.com.selsadex.android.card.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

// Semantics properties exposing the loaded image URL and the icon resource id.
val ImagePainterUrl = SemanticsPropertyKey<String>("ImagePainterUrl")
val IconDrawable = SemanticsPropertyKey<Int>("IconDrawableId")
/**
 * These delegate to the keys above, so assigning the property inside a semantics block records the
 * value on that node.
 */
var SemanticsPropertyReceiver.imagePainterUrl by ImagePainterUrl
var SemanticsPropertyReceiver.iconDrawable by IconDrawable

@Composable
fun ZBRegularArticleCardImage(
    data: CardData,
) {
    // The height follows from the width; for example, a 320dp-wide card gets a 200dp-tall image
    // area.
    Box(
        modifier = Modifier
            .aspectRatio(1.6f)
            .testTag("ZB_REGULAR_ARTICLE_CV_IMAGE"),
        contentAlignment = Alignment.Center
    ) {
        // With no image URLs the box is left empty, and no icon is drawn either.
        val image = data.imageUrls.firstOrNull() ?: return@Box
        // An empty thumbnail skips both the image and the type icon.
        if (image.thumbnail.isNotEmpty()) {
            val painter = rememberAsyncImagePainter(image.thumbnail)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .semantics(mergeDescendants = false) {
                        imagePainterUrl = image.thumbnail
                    },
                contentScale = ContentScale.Crop,
            )
            // Called after the Image, so the icon draws on top of the thumbnail.
            IconByType(data.type)
        }
    }
}


@Composable
fun IconByType(type: String) {
    // Types with no branch here draw no icon, because this `when` has no else.
    when (type) {
        // Both video types share the play icon, which stays centered by the parent box's
        // alignment.
        ItemType.VIDEO.value, ItemType.AUTOPLAY_VIDEO.value ->
            IconView(R.drawable.gambit_ic_play_zb)

        // The full-size box moves the gallery icon to the bottom-end corner, inset by the small
        // padding on the end and bottom edges only.
        ItemType.GALLERY.value -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = AppTheme.dimens.padding_small,
                        bottom = AppTheme.dimens.padding_small
                    ),
                contentAlignment = Alignment.BottomEnd
            ) {
                IconView(
                    R.drawable.gambit_ic_gallery_zb
                )
            }
        }
        ItemType.PODCAST.value -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = AppTheme.dimens.padding_small,
                        bottom = AppTheme.dimens.padding_small
                    ),
                contentAlignment = Alignment.BottomEnd
            ) {
                IconView(
                    R.drawable.gambit_ic_podcast_zb
                )
            }
        }
        // Like video, the interactive icon is centered rather than cornered.
        ItemType.INTERACTIVE.value -> {
            IconView(
                R.drawable.gambit_ic_interactive_zb
            )
        }
    }
}

@Composable
fun IconView(
    @DrawableRes id: Int
) {
    // A tint of Color.Unspecified leaves the drawable's own colors untouched.
    Icon(
        painter = painterResource(id = id),
        contentDescription = null,
        modifier = Modifier
            .size(26.dp)
            .semantics(mergeDescendants = false) {
                // Records which drawable was used, since the icon has no content description.
                iconDrawable = id
            },
        tint = Color.Unspecified
    )
}

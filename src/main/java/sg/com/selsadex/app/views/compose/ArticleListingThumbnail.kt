/*
 * Renders a 120 dp wide, 3:2 rounded article-listing thumbnail from a reduced-size image URL, with
 * a media-type icon centred over it, and previews it on phone and tablet layouts.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.ImageUtils
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleListingThumbnail(
    imageUrl: String,
    modifier: Modifier = Modifier,
    itemType: ComposeItemType = ComposeItemType.DEFAULT
) {
    // The image loads whatever URL ImageUtils.getSmallImageUrl derives from imageUrl, not imageUrl
    // itself.
    val thumbnailUrl = ImageUtils.getSmallImageUrl(imageUrl)
    // A width of 120 dp at aspect ratio 1.5 gives a box 80 dp tall.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.width(120.dp).clip(RoundedCornerShape(4.dp))
            .aspectRatio(1.5f),
    ) {
        // The same drawable appears while loading and on failure; Crop fills the 3:2 area and
        // trims any overflow instead of letterboxing.
        AsyncImage(
            model = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f).clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(R.drawable.article_list_placeholder_no_image),
            error = painterResource(R.drawable.article_list_placeholder_no_image),
            contentScale = ContentScale.Crop
        )
        // Declared after the image, so it draws on top.
        ArticleListingMediaIcon(
            itemType = itemType,
            Modifier.align(Alignment.Center)
        )
    }
}

@PhonePreviews
@TabletPreviews
@Composable
fun PreviewArticleListingThumbnail() {
    AppTheme {
        // AUDIO is passed so the preview shows the icon overlay.
        ArticleListingThumbnail(
            imageUrl = "https://images.example",
            itemType = ComposeItemType.AUDIO,
        )
    }
}

/*
 * Renders an article's hero picture in a rounded 3:2 frame, with an optional multi-image badge and
 * a centred caption below it. getArticleHeroImage chooses the source image, and ArticleHeroImage
 * resolves a URL from it and draws nothing if none is usable. The frame responds to taps only when
 * a click handler is supplied.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.BffArticleImage
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleHeroImage(
    detail: BffArticleDetailData,
    modifier: Modifier = Modifier,
    isHeroMultipleImage: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val heroImage = getArticleHeroImage(detail)
    // A non-empty url wins; otherwise a non-empty large is used, so url "" with large "a.jpg" yields
    // "a.jpg"; failing both, thumb is used.
    val heroImageUrl = heroImage?.url?.takeIf { it.isNotEmpty() }
        ?: heroImage?.large?.takeIf { it.isNotEmpty() }
        ?: heroImage?.thumb
    // Returning here emits no layout at all, not even empty space, when there is no image or url,
    // large and thumb are all empty.
    if (heroImage == null || heroImageUrl.isNullOrEmpty()) return

    val caption = heroImage.caption
    // A width of 360.dp gives a height of 240.dp through the 1.5 ratio, and the tertiary
    // background shows wherever the fitted image leaves letterbox space.
    val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.5f)
        .clip(RoundedCornerShape(4.dp))
        .background(AppTheme.colors.zaobao.backgroundTertiary)
        .let { base ->
            if (onClick != null) base.clickable { onClick() } else base
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = imageModifier,
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = heroImageUrl,
                contentDescription = caption.ifEmpty { null },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            // The badge overrides the box's TopStart alignment to sit in the top-right corner,
            // inset by 8.dp.
            if (isHeroMultipleImage) {
                Image(
                    painter = painterResource(id = R.drawable.ic_multiple_hero_image),
                    contentDescription = "hero image badge",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                )
            }
        }

        // An empty caption skips both the spacer and the text, so the image is the last item in
        // the column.
        if (caption.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = caption,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.label2,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Uses the first image, or else an image built from the first video's poster.
fun getArticleHeroImage(detail: BffArticleDetailData): BffArticleImage? {
    // When both lists are empty the result is null, which makes ArticleHeroImage draw nothing. The
    // image built from a video sets url to empty and fills only thumb, from the poster.
    return when {
        detail.images.isNotEmpty() -> detail.images.first()
        detail.videos.isNotEmpty() -> {
            val firstVideo = detail.videos.first()
            BffArticleImage(
                url = "",
                thumb = firstVideo.poster
            )
        }
        else -> null
    }
}

/*
 * Bridges a CardData to the lower-level CardImage overload by reading each image, video and
 * display field off it. The two image ids are read through the nullable sdoContent and become null
 * when it is missing.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
internal fun CardImage(modifier: Modifier, data: CardData) {
    // Autoplay is forced on for audio articles: ArticleType.AUDIO with data.autoplay false still
    // passes true, while other types use data.autoplay as is.
    CardImage(
        modifier = modifier,
        imageUrl = data.resolvedImageUrl,
        amgImageId = data.sdoContent?.amgImageId,
        thumbnailAmgImageId = data.sdoContent?.thumbnailAmgImageId,
        altText = data.resolvedAltText,
        videoDuration = data.videoDuration,
        showVideoIndicator = data.showVideoIndicator,
        isPlaying = data.isVideoPlaying,
        isFlipped = data.isCardFlipped,
        autoplay = data.articleType == ArticleType.AUDIO || data.autoplay,
        cornerRadius = AppTheme.cardShape.cornerSize,
        enableSVGAnimation = data.enableSVGAnimation,
        hideAudioImage = data.hideAudioImage,
    )
}

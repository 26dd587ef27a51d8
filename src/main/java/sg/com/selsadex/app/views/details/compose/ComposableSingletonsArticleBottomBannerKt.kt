/*
 * Wraps a single ArticleBottomBanner call in a reusable composable lambda, with a fixed remote
 * image URL, a no-op click handler and 20.dp padding.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singletons for the article bottom banner.
 */
internal object ComposableSingletonsArticleBottomBannerKt {
    val bottomBannerLambda: @Composable () -> Unit =
        @Composable {
            bottomBannerPreview()
        }

    @Composable
    private fun bottomBannerPreview() {
        // Because onClick is empty, tapping this banner does nothing.
        ArticleBottomBanner(
            imageUrl = "https://picsum.photos/seed/zbbottombanner/720/120",
            onClick = {},
            modifier = Modifier.padding(20.dp),
        )
    }
}

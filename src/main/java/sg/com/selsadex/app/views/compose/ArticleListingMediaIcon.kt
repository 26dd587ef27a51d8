/*
 * Draws a small icon marking an article as video, podcast or interactive content.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.app.R

@Composable
fun ArticleListingMediaIcon(itemType: ComposeItemType, modifier: Modifier = Modifier) {
    // VIDEO and AUTOPLAY_VIDEO share one icon. Any other type returns before Image, so those items
    // get no icon and take no space.
    val resId = when (itemType) {
        ComposeItemType.VIDEO,
        ComposeItemType.AUTOPLAY_VIDEO -> R.drawable.ic_article_listing_video

        ComposeItemType.PODCAST -> R.drawable.ic_article_listing_podcast
        ComposeItemType.INTERACTIVE -> R.drawable.ic_article_listing_interactive
        else -> return
    }

    // A null contentDescription lets accessibility services skip this decorative icon.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier
    )
}

/*
 * Stores one composable lambda that renders ArticleNextAndPrevious with fixed titles, no-op click
 * handlers and AppTheme's primary background colour.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

object ComposableSingletonsArticleNextAndPreviousKt {
internal var nextAndPreviousLambda: @Composable () -> Unit = {
        ArticleNextAndPrevious(
            ArticleAdjacentNavigation(
                "\u4e0a\u4e00\u7bc7\u6587\u7ae0\u6807\u9898\u4e0a\u4e00\u7bc7\u6587\u7ae0\u6807\u9898\u4e0a\u4e00\u7bc7\u6587\u7ae0\u6807\u9898\u4e0a\u4e00\u7bc7\u6587\u7ae0\u6807\u9898",
                "\u6587\u7ae0\u6807\u9898",
                {},
                {},
            ),
            Modifier.background(AppTheme.colors.zaobao.backgroundPrimary),
        )
    }
        get() {
            return field
        }
}

/*
 * Provides two composable lambdas that draw ArticleDetailsToolbar with fixed state and an onAction
 * handler that ignores every action. One fills ToolbarState with a title and a section name. The
 * other leaves those fields to ToolbarState's defaults and marks the bookmark button Checked, so
 * the pair contrasts a titled toolbar with a default one.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable

/**
 * Composable singletons for the article details toolbar.
 */
internal object ComposableSingletonsArticleDetailsToolbarKt {
    val toolbarTitleLambda: @Composable () -> Unit =
        @Composable {
            toolbarTitlePreview()
        }

    val toolbarIconsLambda: @Composable () -> Unit =
        @Composable {
            toolbarIconsPreview()
        }

    @Composable
    private fun toolbarTitlePreview() {
        // Both samples pass history 0 and the same literal articleId. Since onAction discards
        // everything, toolbar buttons trigger nothing here.
        ArticleDetailsToolbar(
            state =
                ToolbarState(
                    title = "Article title",
                    sectionName = "Section",
                    showGiftArticleIcon = true,
                    showSubscribeCTA = true,
                ),
            bookmarkButtonState = ButtonState.Enabled,
            shareButtonState = ButtonState.Enabled,
            articleId = "article-1",
            history = 0,
            onAction = {},
        )
    }

    @Composable
    private fun toolbarIconsPreview() {
        ArticleDetailsToolbar(
            state = ToolbarState(showGiftArticleIcon = true, showSubscribeCTA = true),
            bookmarkButtonState = ButtonState.Checked,
            shareButtonState = ButtonState.Enabled,
            articleId = "article-1",
            history = 0,
            onAction = {},
        )
    }
}

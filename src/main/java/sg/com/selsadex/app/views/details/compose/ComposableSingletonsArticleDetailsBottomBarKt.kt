/*
 * Supplies three ready-made composable lambdas that draw ArticleDetailsBottomBar with empty action
 * callbacks, one for the light theme and two for the dark theme. Each lambda forwards to a private
 * function. The dark and alt functions pass identical values and differ only in the order of their
 * named arguments, which does not change the call.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable

/**
 * Composable singletons for the article details bottom bar.
 */
internal object ComposableSingletonsArticleDetailsBottomBarKt {
    val bottomBarDarkLambda: @Composable () -> Unit =
        @Composable {
            bottomBarDarkPreview()
        }

    val bottomBarLightLambda: @Composable () -> Unit =
        @Composable {
            bottomBarLightPreview()
        }

    val bottomBarAltLambda: @Composable () -> Unit =
        @Composable {
            bottomBarAltPreview()
        }

    @Composable
    private fun bottomBarLightPreview() {
        // isDarkTheme is the only input that varies between these functions, and both callbacks
        // are empty, so clicks have no effect.
        ArticleDetailsBottomBar(
            isDarkTheme = false,
            onFirstActionClick = {
            },
            onSecondActionClick = {
            },
        )
    }

    @Composable
    private fun bottomBarDarkPreview() {
        ArticleDetailsBottomBar(
            isDarkTheme = true,
            onFirstActionClick = {
            },
            onSecondActionClick = {
            },
        )
    }

    @Composable
    private fun bottomBarAltPreview() {
        ArticleDetailsBottomBar(
            onFirstActionClick = {},
            onSecondActionClick = {},
            isDarkTheme = true,
        )
    }
}

/*
 * Keeps two shared composable lambdas: an empty one that draws nothing and one that shows
 * NoInternetConnectionAlert.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

/**
 * Both lambdas are created once with the object and then reused on each access.
 */
@Suppress("PropertyName")
object `ComposableSingletons$EPaperDefaultTileViewScreenKt` {
    /**
     *
     * Empty composable content
     *
     */
    internal val lambda_1: @Composable () -> Unit = { }

    /**
     *
     * Alert no internet connection
     *
     */
    internal val lambda_2: @Composable () -> Unit = {
        NoInternetConnectionAlert()
    }
}

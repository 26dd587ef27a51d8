/*
 * Keeps two shared composable lambdas: one that emits no UI and one that shows
 * NoInternetConnectionAlert.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

/**
 * As an object, its lambdas are created once and reused on every read.
 */
@Suppress("PropertyName")
object `ComposableSingletons$EPaperDefaultCoverScreenKt` {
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

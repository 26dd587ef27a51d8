/*
 * Keeps one shared composable lambda that takes no parameters and shows NoInternetConnectionAlert.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

/**
 * The object builds lambda_1 once, so every read returns the same instance.
 */
@Suppress("PropertyName")
object `ComposableSingletons$EPaperDefaultDownloadsScreenKt` {
    /**
     *
     * Alert no internet connection
     *
     */
    internal val lambda_1: @Composable () -> Unit = {
        NoInternetConnectionAlert()
    }
}

/*
 * Keeps four shared composable lambdas in two identical pairs: lambda_1 and lambda_3 emit no UI,
 * while lambda_2 and lambda_4 each show NoInternetConnectionAlert.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

/**
 * The two lambdas in each pair have the same body but are separate instances, each built once when
 * the object initializes.
 */
@Suppress("PropertyName")
object `ComposableSingletons$EPaperMultiPubsDefaultCoverScreenKt` {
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
    internal val lambda_2: @Composable () -> Unit =
        {
            NoInternetConnectionAlert()
        }

    /**
     *
     * Empty composable content
     *
     */
    internal val lambda_3: @Composable () -> Unit = { }

    /**
     *
     * Alert no internet connection
     *
     */
    internal val lambda_4: @Composable () -> Unit = {
        NoInternetConnectionAlert()
    }
}

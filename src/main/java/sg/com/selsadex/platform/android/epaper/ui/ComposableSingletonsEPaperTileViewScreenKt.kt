/*
 * Keeps three shared composable lambdas: an empty one, a no-internet alert and the offline no-data
 * tile view.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

internal object ComposableSingletonsEPaperTileViewScreenKt {
    /**
     * Draws nothing, so it fits where a composable slot must be filled but should stay blank.
     */
    val lambda1: @Composable () -> Unit = { }
    val lambda2: @Composable () -> Unit = { NoInternetConnectionAlert() }
    val lambda3: @Composable () -> Unit = { EPaperTileViewOfflineNoDataScreen() }
}

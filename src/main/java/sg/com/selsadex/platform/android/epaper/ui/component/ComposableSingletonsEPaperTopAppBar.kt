/*
 * Holds one empty composable lambda and three that render EPaperTopAppBar with different
 * EPaperUIState flag combinations. isRefreshing is false in each of the three.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState

internal object ComposableSingletonsEPaperTopAppBar {
    // Empty default content slot.
    internal var lambda1: @Composable () -> Unit = {}

    /**
     * Baseline state, with every flag set to false.
     */
    internal var lambda2: @Composable () -> Unit = {
        EPaperTopAppBar(
            state = EPaperUIState(forceUpdate = false, isRefreshing = false, openPdf = false),
        )
    }

    /**
     * Differs from lambda2 only in setting forceUpdate to true.
     */
    internal var lambda3: @Composable () -> Unit = {
        EPaperTopAppBar(
            state = EPaperUIState(forceUpdate = true, isRefreshing = false, openPdf = false),
        )
    }

    /**
     * Differs from lambda2 only in setting openPdf to true.
     */
    internal var lambda4: @Composable () -> Unit = {
        EPaperTopAppBar(
            state = EPaperUIState(forceUpdate = false, isRefreshing = false, openPdf = true),
        )
    }
}

/*
 * Holds one composable lambda that renders EPaperCoverShimmerSkeleton with all default arguments.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEPaperCoverShimmerSkeleton {
    internal var lambda1: @Composable () -> Unit = {
        EPaperCoverShimmerSkeleton()
    }
}

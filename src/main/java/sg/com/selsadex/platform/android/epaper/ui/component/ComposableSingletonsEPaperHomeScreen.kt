/*
 * Holds four composable lambdas that do nothing. The first three take no input, and the fourth
 * accepts a map from Date to EPaperCoverImageInfo and ignores it.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import java.util.Date
import kotlinx.collections.immutable.ImmutableMap
import sg.com.selsadex.platform.android.epaper.data.EPaperCoverImageInfo

// Empty default content slots.
internal object ComposableSingletonsEPaperHomeScreen {
    internal var lambda1: @Composable () -> Unit = {}

    internal var lambda2: @Composable () -> Unit = {}

    internal var lambda3: @Composable () -> Unit = {}

    internal var lambda4: @Composable (ImmutableMap<Date, EPaperCoverImageInfo>) -> Unit = {}
}

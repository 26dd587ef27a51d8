/*
 * Keeps composable lambdas as fields of one object, so each lambda is built once and then shared.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.runtime.Composable
import java.util.Date
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

internal object ComposableSingletonsEPaperCoverScreenKt {
    val lambda1: @Composable () -> Unit = { NoInternetConnectionAlert() }
    /**
     * Date() is read each time this lambda runs; it asks for 13 mock dates and the pull-down
     * prompt, where the lambda below asks for 5 and keeps the default.
     */
    val lambda2: @Composable () -> Unit = { EPaperCoverScreen(showPullDownToRefresh = true, currentDate = Date(), dateFilters = getMockDates(13)) }
    val lambda3: @Composable () -> Unit = { EPaperCoverScreen(currentDate = Date(), dateFilters = getMockDates(5)) }
}

/*
 * Holds two reusable composable lambdas that render DayOfWeekHeaders: one uses all default
 * arguments and the other passes an explicitly built DayOfWeekHeadersColors.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDayOfWeekHeaders {
    internal var lambda1: @Composable () -> Unit = {
        DayOfWeekHeaders()
    }

    internal var lambda2: @Composable () -> Unit = {
        DayOfWeekHeaders(
            colors = DayOfWeekHeadersColors(),
        )
    }
}

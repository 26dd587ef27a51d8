/*
 * Keeps three shared composable lambdas: a no-internet alert, a lazy-list spacer and a delete
 * button.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.epaper.ui.component.NoInternetConnectionAlert

internal object ComposableSingletonsEPaperDownloadsScreenKt {
    val lambda1: @Composable () -> Unit = { NoInternetConnectionAlert() }
    /**
     * Needs a LazyItemScope receiver, so it can only be passed as item content of a lazy list,
     * where it adds 120 dp of empty height.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 120.dp)) }
    val lambda3: @Composable () -> Unit = { EPaperDeleteCTAButton("Delete Issues(s)") }
}

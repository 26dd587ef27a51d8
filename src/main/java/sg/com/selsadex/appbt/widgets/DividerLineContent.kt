/*
 * Wraps DividerLine with a fixed modifier in a reusable composable lambda, so it can be passed as
 * slot content.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.widgets.DividerLine

class DividerLineContent(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DividerLine(modifier)
    }
}

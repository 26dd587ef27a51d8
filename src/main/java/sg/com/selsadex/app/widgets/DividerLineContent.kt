/*
 * Wraps a DividerLine call with a fixed modifier as an object usable wherever composable content
 * is expected.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DividerLineContent(
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DividerLine(modifier = modifier)
    }
}

/*
 * Wraps the empty-content app bar composable in a default Material Surface.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val surfaceEmptyContentAppBar: @Composable () -> Unit = {
    Surface {
        emptyContentAppBar.invoke()
    }
}

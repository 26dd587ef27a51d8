/*
 * Wraps the search toolbar app bar composable in a default Material Surface.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val surfaceSearchToolbarAppBar: @Composable () -> Unit = {
    Surface {
        searchToolbarAppBar.invoke()
    }
}

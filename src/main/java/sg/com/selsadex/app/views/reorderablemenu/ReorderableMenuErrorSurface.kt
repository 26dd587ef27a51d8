/*
 * Shows the menu error view inside a Material 3 Surface that fills all available space, so it gets
 * the theme's surface background behind it.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ReorderableMenuErrorSurface() {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

        ReorderableMenuError()
    }
}

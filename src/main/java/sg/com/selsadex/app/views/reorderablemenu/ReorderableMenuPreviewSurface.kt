/*
 * Full-screen preview host that puts the sample menu content on a Surface filling all space, using
 * the default zero padding.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ReorderableMenuPreviewSurface() {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

        ReorderableMenuPreviewContent()
    }
}

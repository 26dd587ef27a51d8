/*
 * Fills the whole screen with a surface in the theme's primary background colour and passes both
 * item lists unchanged to ReorderableMenuPreview.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

@Composable
fun DefaultPreviewContent(
    topItems: List<ItemData>,
    bottomItems: List<ItemData>,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.getBackgroundPrimaryColor()) {
        ReorderableMenuPreview(topItems = topItems, bottomItems = bottomItems)
    }
}

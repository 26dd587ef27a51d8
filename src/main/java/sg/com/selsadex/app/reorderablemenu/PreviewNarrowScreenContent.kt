/*
 * Wraps the reorderable menu preview in the app theme and a full-screen surface with the primary
 * background color, passing both lists through unchanged.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.theme.AppTheme

@Composable
private fun DefaultPreviewNarrowScreen(
    topList: List<ItemData>,
    bottomList: List<ItemData>,
) {
    AppTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = backgroundPrimaryColor(AppTheme),
        ) {
            // Index 2 is all that separates this wrapper from the two others, which pass 1 and 3.
            ReorderableMenuPreview(
                topList = topList,
                bottomList = bottomList,
                previewIndex = 2,
            )
        }
    }
}

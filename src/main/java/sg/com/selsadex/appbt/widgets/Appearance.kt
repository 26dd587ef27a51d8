/*
 * Draws a settings row with a title and a switch and, only while the switch is off, a slider whose
 * stops are the indexes of the web content font scales. The row reads all its state from the
 * SettingItem and reports changes through the two callbacks. It keeps no state of its own, so the
 * switch and slider move only when the caller passes an updated item.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.utils.FontSizeUtils

/**
 * The appearance row: the switch keeps the default text size; when it is off, the slider picks one
 * of the web content font scales, reported by its index.
 */
@Composable
fun Appearance(
    item: SettingItem,
    onToggleClick: (Boolean) -> Unit,
    onProgressUpdate: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the title take the spare width, which pushes the switch to the row's
            // end.
            Text(text = item.title, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary)
            Switch(checked = item.isChecked, onCheckedChange = onToggleClick)
        }
        if (!item.isChecked) {
            // With n scales the slider spans 0 to n−1, and steps counts the stops strictly between
            // the ends, hence lastIndex − 1. For example, 5 scales give lastIndex 4, a range of
            // 0..4 and 3 steps, which are stops at 0, 1, 2, 3 and 4. With one scale the range is
            // 0..0 and steps is held at 0.
            val lastIndex = FontSizeUtils.webviewContentFontScales.lastIndex
            Slider(
                value = item.progress,
                onValueChange = onProgressUpdate,
                valueRange = 0f..lastIndex.toFloat(),
                steps = (lastIndex - 1).coerceAtLeast(0)
            )
        }
    }
}

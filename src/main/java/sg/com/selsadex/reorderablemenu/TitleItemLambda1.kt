/*
 * Defines a fixed 80 by 28 dp toggle button whose click and state-change callbacks do nothing,
 * given one label and a separate enabled-state label.
 */
package sg.com.selsadex.reorderablemenu

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val titleItemLambda1: @Composable () -> Unit = {
    RoundedToggleButton(
        modifier = Modifier.size(80.dp, 28.dp),
        onClick = { /*no op*/ },
        onStateChanged = {},
        text = "编辑",
        textEnabled = "保存"
    )
}

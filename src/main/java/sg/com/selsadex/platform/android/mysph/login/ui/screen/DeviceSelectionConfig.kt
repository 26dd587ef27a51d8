/*
 * Groups device-row styling: two composable functions that turn strings into styled text, plus
 * border width and corner shape.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

data class DeviceSelectionConfig(
    val deviceName: @Composable (String) -> AnnotatedString,
    val lastActiveTimestamp: @Composable (String) -> AnnotatedString,
    val borderWidth: Dp,
    val borderCorner: Shape,
)

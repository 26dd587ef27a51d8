/*
 * Per-state button icons; pressed and checked default to the required released icon.
 */
package sg.com.selsadex.platform.android.uikit.models

import androidx.compose.ui.graphics.vector.ImageVector

data class IconStates(
    val released: ImageVector,
    val pressed: ImageVector = released,
    val checked: ImageVector = released
)

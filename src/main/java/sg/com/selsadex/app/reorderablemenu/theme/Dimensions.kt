/*
 * Supplies the menu dimensions through composition, falling back to the default paddings when
 * nothing is provided.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions: ProvidableCompositionLocal<ReorderableMenuDimensions> =
    staticCompositionLocalOf { ReorderableMenuDimensions() }

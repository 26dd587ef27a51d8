/*
 * Supplies default ReorderableMenuDimensions to composables through a static composition local.
 */
package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions = staticCompositionLocalOf { ReorderableMenuDimensions() }

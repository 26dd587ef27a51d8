/*
 * Holds the composition local that carries typography to menu composables.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads outside any provider get a default ReorderableMenuTypography.
 */
val localTypography: ProvidableCompositionLocal<ReorderableMenuTypography> = staticCompositionLocalOf { ReorderableMenuTypography() }

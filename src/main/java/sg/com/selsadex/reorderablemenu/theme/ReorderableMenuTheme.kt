/*
 * Exposes the current colors, dimensions and typography from their composition locals, so
 * composables read whichever values the nearest provider supplied.
 */
package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ReorderableMenuTheme {
    val colors: ReorderableMenuColors
        /**
         * This getter is a read-only composable because it only reads a composition local.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val dimensions: ReorderableMenuDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current

    val typography: ReorderableMenuTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}

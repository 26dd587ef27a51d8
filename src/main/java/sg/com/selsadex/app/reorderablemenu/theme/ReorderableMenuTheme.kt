/*
 * Gives composables a single entry point to the menu theme: each property returns the current
 * value of LocalColors, localTypography or LocalDimensions at the call site, so it can only be
 * read during composition.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ReorderableMenuTheme {
    val colors: ReorderableMenuColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: ReorderableMenuTypography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current

     val dimensions: ReorderableMenuDimensions
        @Composable
         @ReadOnlyComposable
         get() = LocalDimensions.current
}

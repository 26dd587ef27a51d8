/*
 * Supplies colors, typography and dimensions to content through composition locals. Parameters
 * default to ReorderableMenuTheme's values.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun ReorderableMenuTheme(
    colors: ReorderableMenuColors = ReorderableMenuTheme.colors,
    typography: ReorderableMenuTypography = ReorderableMenuTheme.typography,
    dimensions: ReorderableMenuDimensions = ReorderableMenuTheme.dimensions,
    content: @Composable () -> Unit
) {
    // The copy is made once and kept across recompositions, and updateColorsFrom runs on it at
    // each recomposition.
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }

    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalDimensions provides dimensions,
        localTypography provides typography,
        content = content,
    )
}

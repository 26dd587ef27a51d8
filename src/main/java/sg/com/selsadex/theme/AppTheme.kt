/*
 * Gives composables typed access to the theme values that the AppTheme composable provides, read
 * from composition locals.
 */
package sg.com.selsadex.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {
    val colors: AppThemeColors
        @Composable @ReadOnlyComposable
        get() = colorsLocal.current

    val dimens: Dimensions
        @Composable @ReadOnlyComposable
        get() = dimensionsLocal.current


    val typography: ZaobaoTypography
        @Composable get() = typographyLocal.current
}

/*
 * Exposes the theme's colours and dimensions to composables by reading the current composition
 * locals.
 */
package sg.com.selsadex.loginmodule.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import sg.com.selsadex.theme.AppThemeColors

object AppTheme {
    /**
     * Returns whatever palette the nearest AppTheme provided, or the light palette if none.
     */
    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    val dimens: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = localDimens.current
}

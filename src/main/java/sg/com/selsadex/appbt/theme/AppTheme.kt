/*
 * Exposes the current composition's theme colors and dimensions, read from composition locals,
 * plus one shared typography.
 */
package sg.com.selsadex.appbt.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import sg.com.selsadex.theme.AppThemeColors
import sg.com.selsadex.theme.Dimensions

object AppTheme {
    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val dimens: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimens.current

    /**
     * Created once with the object and not read from a composition local.
     */
    val typography = AppTypography()
}

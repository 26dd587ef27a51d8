/*
 * Gives composables read access to the colors and dimensions provided by the AppTheme composable,
 * plus a shared text style.
 */
package sg.com.selsadex.android.card.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.PlatformTextStyle
import sg.com.selsadex.theme.AppThemeColors

object AppTheme {
    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current
    val dimens: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = localDimens.current

    /**
     * Passing false turns off Android's extra font padding.
     */
    val platformTextStyle = PlatformTextStyle(false)
}

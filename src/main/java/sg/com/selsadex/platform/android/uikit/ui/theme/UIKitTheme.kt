/*
 * Gives composables read-only access to the colours from the nearest LocalColors provider.
 */
package sg.com.selsadex.platform.android.uikit.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object UIKitTheme {
    val colors: UIKitThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}

/*
 * Wraps content in PlatformTheme, passing the UIKitThemeColors constructor as the colour factory
 * and LocalColors as the local that UIKitTheme.colors reads.
 */
@file:JvmName("UIKitThemeKt")

package sg.com.selsadex.platform.android.uikit.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import sg.com.selsadex.platform.android.theme.PlatformTheme
import sg.com.selsadex.platform.android.theme.ThemeColors

/**
 * Reads with no provider above get light colours; because it is static, a new value recomposes the
 * whole provided subtree.
 */
internal val LocalColors: ProvidableCompositionLocal<UIKitThemeColors> = staticCompositionLocalOf {
    UIKitThemeColors(ThemeColors.Type.LIGHT)
}

@Composable
fun UIKitTheme(
    content: @Composable () -> Unit
) {
    PlatformTheme(
        themeColors = ::UIKitThemeColors,
        localColors = LocalColors,
        content = content
    )
}

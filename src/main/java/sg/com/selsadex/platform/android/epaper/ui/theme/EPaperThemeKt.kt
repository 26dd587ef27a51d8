/*
 * Wires the ePaper colour set into PlatformTheme and declares the composition local that
 * EPaperTheme.colors reads.
 */
@file:JvmName("EPaperThemeKt")

package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

import sg.com.selsadex.platform.android.theme.PlatformTheme
import sg.com.selsadex.platform.android.theme.ThemeColors

/**
 * If no provider is above the reader, it falls back to the light colour set.
 */
internal val localColors = staticCompositionLocalOf { EPaperThemeColors(ThemeColors.Type.LIGHT) }

@Composable
fun EPaperTheme(content: @Composable () -> Unit) {
    PlatformTheme(
        { type -> EPaperThemeColors(type) },
        localColors,
        content = content
    )
}

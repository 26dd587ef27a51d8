/*
 * Wraps content in a theme that picks colours from the dark flag and dimensions from the tablet
 * flag. It provides both through composition locals, which the AppTheme object's getters read.
 * Material typography comes from the shared typography.
 */
package sg.com.selsadex.loginmodule.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import sg.com.selsadex.theme.AppThemeColors
import sg.com.selsadex.theme.darkColorPalette
import sg.com.selsadex.theme.lightColorPalette
import sg.com.selsadex.theme.typography

/**
 * With a static local, changing the provided value recomposes the whole content subtree rather
 * than tracking individual readers.
 */
val localDimens: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { defaultDimensions }

/**
 * The light palette is the fallback when content is composed outside AppTheme.
 */
val localColors: ProvidableCompositionLocal<AppThemeColors> = staticCompositionLocalOf { lightColorPalette }

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isTablet: Boolean = false,
    content: @Composable () -> Unit
) {
        val colors = if (darkTheme) {
            darkColorPalette
        } else {
            lightColorPalette
        }

        // Choosing a tablet swaps in the 600dp dimension set, for example padding_medium becomes
        // 24dp instead of 16dp.
        val dimensions = if (isTablet) sW600Dimensions else defaultDimensions

        CompositionLocalProvider(
            localColors provides colors,
            localDimens provides dimensions,
        ) {

            // Only typography is passed, so the Material colour defaults are unchanged here.
            MaterialTheme(
                typography = typography,
                content = content,
            )
        }
    }

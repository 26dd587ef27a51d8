/*
 * Sets up the app theme. It picks a light or dark palette and a dimension set, publishes both
 * through composition locals, and wraps the content in MaterialTheme with the shared typography.
 * The AppTheme object's getters then read these locals back.
 */
package sg.com.selsadex.android.card.compose.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import sg.com.selsadex.theme.AppThemeColors
import sg.com.selsadex.theme.darkColorPalette
import sg.com.selsadex.theme.lightColorPalette
import sg.com.selsadex.theme.typography

/**
 * Used only when no AppTheme provider sits above the caller. In that case the phone dimensions
 * apply.
 */
val localDimens: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { defaultDimensions }

/**
 * Without a provider, callers get the light palette, even in dark mode.
 */
val localColors: ProvidableCompositionLocal<AppThemeColors> = staticCompositionLocalOf { lightColorPalette }

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isTablet: Boolean = false,
    content: @Composable() () -> Unit
) {
    val appColors = if (darkTheme) darkColorPalette else lightColorPalette

    val configuration = LocalConfiguration.current
    // Tablets get their dimensions from the current orientation, so rotating the device recomposes
    // with the other set. Phones always use the default set.
    val dimens = if(isTablet){
        val landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if(landscape){
            SW600LandscapeDimensions
        } else {
            SW600PortraitDimensions
        }
    } else {
        defaultDimensions
    }

    // The colors and dimensions are provided outside MaterialTheme, so the content can read both.
    CompositionLocalProvider(
        localColors provides appColors,
        localDimens provides dimens
    ) {
        MaterialTheme(
            typography = typography,
            content = content
        )
    }
}

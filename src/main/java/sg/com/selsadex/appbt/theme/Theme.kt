/*
 * Chooses a color palette from the dark-theme flag and a dimension set from the tablet check, the
 * product's publication config and, for ZB and BT, the screen orientation. It then provides both
 * to the content through LocalColors and LocalDimens and wraps the content in MaterialTheme, which
 * uses the palette's material colors.
 */
package sg.com.selsadex.appbt.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.theme.SW600Dimensions
import sg.com.selsadex.theme.SW600LandscapeDimensions
import sg.com.selsadex.theme.SW600PortraitDimensions
import sg.com.selsadex.theme.darkColorPalette
import sg.com.selsadex.theme.defaultDimensions
import sg.com.selsadex.theme.lightColorPalette
import sg.com.selsadex.theme.typography

/**
 * Static locals recompose the whole provided subtree when their value changes; the defaults apply
 * to readers with no AppTheme above them.
 */
val LocalDimens = staticCompositionLocalOf {
    defaultDimensions // default value
}

val LocalColors = staticCompositionLocalOf {
    lightColorPalette // default value
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {

    val colors = if (darkTheme) {
        darkColorPalette
    } else {
        lightColorPalette
    }

    val configuration = LocalConfiguration.current
    val dimensions = when {
        isCurrentScreenTablet() -> {
            // This nested when has no else branch, so it must list every PublicationConfig value,
            // and a new value fails to compile until it is given a dimension set.
            when (ProductConfig.publicationConfig) {
                PublicationConfig.ST,
                PublicationConfig.TM,
                PublicationConfig.BH -> {
                    SW600Dimensions
                }
                PublicationConfig.ZB,
                PublicationConfig.BT -> {
                    // Orientation comes from LocalConfiguration, so rotating the device recomposes
                    // and swaps sets; ST, TM and BH use one set in both orientations.
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        SW600LandscapeDimensions
                    } else {
                        SW600PortraitDimensions
                    }
                }
            }
        }
        else -> defaultDimensions
    }

    // Providing colors and dimensions around MaterialTheme lets content read the custom palette
    // and dimensions as well as the Material theme.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalDimens provides dimensions
    ) {
        MaterialTheme(
            colors = colors.material,
            typography = typography,
            shapes = shapes,
            content = content,
        )
    }
}

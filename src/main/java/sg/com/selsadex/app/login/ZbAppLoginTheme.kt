/*
 * Builds the login screens' color set from the zaobao light or dark palette and makes it available
 * to composables. ZbAppLoginTheme calls getColors, publishes the result through localCustomColors,
 * then renders content inside a MaterialTheme that uses the given typography. getColors is a plain
 * mapping with no state, so it can also be called on its own outside composition.
 */
package sg.com.selsadex.app.login

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import sg.com.selsadex.theme.zaobaoDarkColors
import sg.com.selsadex.theme.zaobaoLightColors
import unnamed.BorderColors
import unnamed.Button
import unnamed.CheckboxColors
import unnamed.CustomColors
import unnamed.defaultDarkTheme
import unnamed.defaultLightTheme
import unnamed.localCustomColors
import unnamed.QuotaExceededScreenColors
import unnamed.SelectionColors

/**
 * Login theme that provides the app's custom colors and wraps the content in a MaterialTheme.
 */
@Composable
public fun ZbAppLoginTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    typography: Typography = Typography(),
    content: @Composable () -> Unit
) {
    // getColors is not remembered, so a new CustomColors is built on every recomposition of this
    // function; darkTheme defaults to the system setting and only needs passing to force one mode.
    val colors = getColors(darkTheme)
    // The colors are provided outside MaterialTheme, so everything in content can read
    // localCustomColors; MaterialTheme itself receives only typography, so its color scheme is not
    // derived from darkTheme.
    CompositionLocalProvider(localCustomColors provides colors) {
        MaterialTheme(typography = typography, content = content)
    }
}

/**
 * Maps one of two fixed palettes onto the nested CustomColors shape, reusing the same token in
 * several slots; for example, textPrimary feeds both the screen text and the selection text.
 */
public fun getColors(isDarkTheme: Boolean): CustomColors {
    val colors = if (isDarkTheme) zaobaoDarkColors else zaobaoLightColors

    // Button arguments are positional: the tertiary button uses buttonTertiary for the first four
    // and backgroundPrimary for the last two. The primary button derives two entries from
    // buttonPrimaryDefault through copy, which keeps the RGB and sets alpha to 0 (fully
    // transparent) or 0.4 (40% opaque). Dialog colors come from defaultDarkTheme or
    // defaultLightTheme rather than the zaobao palette, chosen by the same flag.
    return CustomColors(
        quotaExceededScreen = QuotaExceededScreenColors(
            textPrimary = colors.textPrimary,
            textSecondary = colors.textSecondary,
            backgroundPrimary = colors.backgroundPrimary,
            selection = SelectionColors(
                backgroundPrimary = colors.backgroundPrimary,
                border = BorderColors(
                    default = colors.inputBorderDefault,
                    active = colors.inputBorderActive
                ),
                textPrimary = colors.textPrimary,
                textSecondary = colors.textSecondary,
                checkbox = CheckboxColors(
                    controlBrandPrimary = colors.controlBrandPrimary,
                    controlPrimary = colors.controlPrimary,
                    controlOnDark = colors.controlOnDark
                )
            ),
            tertiaryButton = Button(
                colors.buttonTertiary,
                colors.buttonTertiary,
                colors.buttonTertiary,
                colors.buttonTertiary,
                colors.backgroundPrimary,
                colors.backgroundPrimary
            ),
            primaryButton = Button(
                colors.buttonPrimaryDefault,
                colors.buttonPrimaryDefault.copy(alpha = 0f),
                colors.buttonPrimaryLabel,
                colors.buttonPrimaryLabel,
                colors.buttonPrimaryDefault,
                colors.buttonPrimaryDefault.copy(alpha = 0.4f)
            ),
            link = colors.linkInComponentPrimary,
            paragraph = colors.textSecondary
        ),
        dialog = if (isDarkTheme) defaultDarkTheme.dialogColors
        else defaultLightTheme.dialogColors
    )
}

/*
 * Builds the app-wide Compose theme. It resolves dimensions, typography and a base text style from
 * the font family and the dark flag. It publishes these and a color palette through composition
 * locals, then wraps the content in a Material theme whose color scheme comes from color
 * resources. Both the locals and the MaterialTheme values are set before the content runs, so code
 * inside the content can read either.
 */
package com.sg.brisarex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import com.sg.brisarex.R

@Composable
fun SphAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    fontFamily: FontFamily? = FontFamily.Default,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current

    // Previews build their own instance from the local context instead of the shared one
    val dimens = remember(inspectionMode) {
        if (inspectionMode) {
            Dimens(context)
        } else {
            Dimens.singleton()
        }
    }

    // Typography is looked up again on every recomposition, and a null fontFamily is passed
    // through unchanged.
    val typography = TypographyHandler.getAppTypographyByFontFamily(fontFamily)

    // Base style for text that reads LocalTextStyle; line height is 1.2 times the font size, so
    // 12.sp text gets a 14.4.sp line.
    val textStyle = TextStyle(fontFamily = fontFamily, lineHeight = 1.2.em)

    CompositionLocalProvider(
        LocalDefaultFontFamily provides fontFamily,
        LocalDimens provides dimens,
        LocalUiUseDarkTheme provides darkTheme,
        LocalColorPallet provides ColorPallet.rememberColorPallet(darkTheme),
        LocalTextStyle provides textStyle
    ) {
        // Reuses the shapes already in effect from an enclosing MaterialTheme, or the Material
        // defaults at the top level.
        val shapes = MaterialTheme.shapes
        // The dark flag decides which resource set fills the scheme; roles not listed keep
        // Material's own dark or light defaults.
        val colorScheme = if (darkTheme) {
            darkColorScheme(
                primary = colorResource(id = R.color.background_brand_primary_night),
                onPrimary = colorResource(id = R.color.text_primary_night),
                secondary = colorResource(id = R.color.text_secondary_night),
                tertiary = colorResource(id = R.color.text_emphasis_night),
                background = colorResource(id = R.color.background_primary_night)
            )
        } else {
            lightColorScheme(
                primary = colorResource(id = R.color.background_brand_primary),
                onPrimary = colorResource(id = R.color.text_primary),
                secondary = colorResource(id = R.color.text_secondary),
                tertiary = colorResource(id = R.color.text_emphasis),
                background = colorResource(id = R.color.background_primary)
            )
        }
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}

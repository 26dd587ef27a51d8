/*
 * Draws a horizontal divider whose thickness and color come from an optional BorderConfig, picking
 * the light or dark color string by the current theme. A hex or rgb string is parsed into a Color,
 * and the palette's dividerPrimary is used when none results.
 */
package com.sg.valdenia.view.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sg.brisarex.theme.localColorPallet
import com.sg.brisarex.theme.localDimens
import com.sg.brisarex.theme.localUiUseDarkTheme
import com.sg.valdenia.data.view.BorderConfig
import com.sg.valdenia.utils.rgbToColorInt

@Composable
fun CardDividerView(
    modifier: Modifier = Modifier,
    color: Color? = null,
    config: BorderConfig? = null,
    vSpace: Dp = localDimens.current.dp0,
) {

    // A null config or a height of zero or less means nothing is drawn, so the function returns
    // before reading any theme state.
    if ((config?.height ?: 0) <= 0) return

    val useDarkTheme = localUiUseDarkTheme.current

    // Both light and dark values are required; otherwise the palette color is used
    val colorString: String? = if (config?.dark == null || config.light == null) {
        null
    } else if (useDarkTheme) {
        config.dark
    } else {
        config.light
    }
    // Any exception thrown while parsing, such as from a malformed hex string, yields null so the
    // palette color takes over.
    val parsedColor = try {
        when {
            colorString?.startsWith("#") == true -> Color(android.graphics.Color.parseColor(colorString))
            colorString?.startsWith("rgb") == true -> rgbToColorInt(colorString)?.toInt()
                ?.let { Color(it) }

            else -> null
        }
    } catch (e: Exception) {
        null
    }

    // The optional background comes before the padding, so it also fills the vSpace inset on each
    // side; a config height of 2 gives a 2.dp line.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .run { if (color != null) background(color) else this }
            .padding(horizontal = vSpace),
        thickness = (config?.height ?: 0).dp,
        color = parsedColor ?: localColorPallet.current.dividerPrimary,
    )

}

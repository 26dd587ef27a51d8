/*
 * Draws a Material button with a rounded outline whose border, gradient fill and text colours all
 * come from one of two ButtonColors sets, chosen by the enabled flag. The Button itself is
 * transparent and has no content padding, so the Box inside it covers the whole button, paints the
 * gradient in the same rounded shape and centres the label.
 */
package sg.com.selsadex.platform.android.mysph.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platform.android.mysph.login.ui.theme.Dimensions

@Composable
fun RoundedCornerButtonFilled(
    text: AnnotatedString,
    style: TextStyle,
    enabledColor: ButtonColors,
    disabledColor: ButtonColors,
    cornerPercentage: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // cornerPercentage is a percentage of the shorter side, so 50 gives fully round ends and 0
    // gives square corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerPercentage),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        border = BorderStroke(
            Dimensions.dimen1,
            if (enabled) enabledColor.borderColor else disabledColor.borderColor
        ),
        contentPadding = PaddingValues(),
    ) {
        // The background repeats the button's shape so the gradient stays inside the rounded
        // border, and linearGradient runs from the top-left to the bottom-right corner.
        Box(
            modifier = Modifier
                .background(
                    Brush.linearGradient(if (enabled) enabledColor.backgroundColor else disabledColor.backgroundColor),
                    shape = RoundedCornerShape(cornerPercentage)
                )
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The colour passed to the color argument decides the label colour, so the label
            // follows the enabled state.
            Text(
                text = text, color = if (enabled) enabledColor.textColor else disabledColor.textColor,
                style = style.copy(color = Color.Red, background = Color.Transparent)
            )
        }
    }
}

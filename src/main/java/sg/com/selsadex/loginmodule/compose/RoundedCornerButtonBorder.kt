/*
 * Renders a Material 3 button with a rounded shape, an outline of theme width in the given border
 * color, the given container color and a single text label.
 */
package sg.com.selsadex.loginmodule.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.theme.AppTheme

@Composable
public fun RoundedCornerButtonBorder(
    text: String,   /* Text to be shown inside button */
    style: TextStyle,
    borderColor: Color,
    containerColor: Color,
    cornerRadius: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // cornerRadius is an Int, so RoundedCornerShape reads it as a percent of the button's smaller
    // side rather than as dp. For example, 50 gives fully round ends.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(cornerRadius), // Customizable corner radius
        border = BorderStroke(
            width = AppTheme.dimens.dimen1,
            color = borderColor
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
        content = { Text(text = text, style = style) }
    )
}

/*
 * Pill-shaped Material button with a thin colored outline and a filled container, showing one
 * styled text label.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun RoundedCornerButtonBorder(
    text: String,
    borderWidth: Dp,
    style: TextStyle,
    borderColor: Color,
    containerColor: Color,
    onClick: () -> Unit
) {
    // borderWidth goes to Modifier.width, so it sets the whole button's width. The outline
    // thickness is fixed at AppTheme.dimens.dimen1. RoundedCornerShape(50) means 50 percent
    // corners, which gives a pill.
    Button(
        onClick = onClick,
        modifier = Modifier.width(borderWidth),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        border = BorderStroke(AppTheme.dimens.dimen1, borderColor),
        content = {
            Text(text = text, style = style)
        }
    )
}

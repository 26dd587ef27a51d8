/*
 * Draws a fixed-width Material button with a pill-shaped outline; the caller supplies the label,
 * width, text style, border and fill colours, and the click handler.
 */
package sg.com.selsadex.appbt.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import sg.com.selsadex.appbt.theme.AppTheme

@Composable
fun RoundedCornerButtonBorder(
  text: String,
  width: Dp,
  style: TextStyle,
  borderColor: Color,
  backgroundColor: Color,
  onClick: () -> Unit
) {

  Button(modifier = Modifier.width(width),
    onClick = onClick,
    border = BorderStroke(AppTheme.dimens.dimen1, borderColor),
    shape = RoundedCornerShape(50),
    colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)) {
    Text(text = text,
      style = style)
  }

}

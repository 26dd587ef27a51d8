/*
 * Renders a Material 3 button whose fill is a horizontal gradient chosen by the enabled flag, with
 * the label centred on top of it. The button's own container is transparent and its padding is
 * removed. The Box inside therefore spans the full width, paints the gradient in the same rounded
 * shape, and puts back the standard content padding itself.
 */
package sg.com.selsadex.loginmodule.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * enabledColors and disabledColors each need at least two entries, because a horizontal gradient
 * brush built from fewer colors throws.
 */
@Composable
public fun RoundedCornerButtonFilled(
    text: String,   /* Text to be shown inside button */
    style: TextStyle,
    enabledColors: List<Color>,
    disabledColors: List<Color>,
    enabled: Boolean,
    cornerRadius: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // enabled both blocks clicks and selects the gradient list below. cornerRadius is read as a
    // percent of the smaller side, so 50 gives a pill.
    Button(
        modifier = modifier,
        enabled = enabled,
        contentPadding = PaddingValues(),
        onClick = onClick,
        shape = RoundedCornerShape(cornerRadius),               // Customizable corner radius
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        content = {
            // Gradient fill picked by the enabled state, drawn behind the label
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = if (enabled) enabledColors else disabledColors
                        ),
                        shape = RoundedCornerShape(cornerRadius)
                    )
                    .padding(ButtonDefaults.ContentPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(text = text, style = style)
            }
        }
    )
}

/*
 * Draws pill-shaped buttons in two looks, a filled one and an outlined one, each holding one line
 * of styled text. RoundedToggleButton switches between the two looks from a Boolean held in a
 * MutableState. It shows the filled button with textEnabled while the state is true and the
 * outlined button with text while it is false. Clicking flips that state, which recomposes the
 * other look, and passes the new value to onStateChanged. Each of the three buttons has a preview
 * at a fixed 80 by 28 dp size.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

/**
 * Filled pill button whose background defaults to the theme's toggle background. It has zero
 * content padding, so the label fits in small fixed sizes.
 */
@Composable
fun RoundedFilledButton(
        onClick: () -> Unit,
        text: String,
        textColor: Color,
        style: TextStyle,
        modifier: Modifier = Modifier,
        backgroundColor : Color = ReorderableMenuTheme.colors.toggleButtonBackground) {
    Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
            contentPadding = PaddingValues(0.dp),
            content = {
                Text(
                        text = text,
                        color = textColor,
                        style = style,
                )
            })
}

@Preview(showBackground = true)
@Composable
fun RoundedFilledButtonPreview() {
    RoundedFilledButton(
            onClick = { },
            text = "保存",
            textColor = Color.White,
            ReorderableMenuTheme.typography.toggle,
            modifier = Modifier.size(80.dp, 28.dp),
            backgroundColor = Color(0xFFA50034))
}

/**
 * Outlined variant with a transparent background by default. It uses textColor for both the label
 * and the 1 dp border, so the two always match.
 */
@Composable
fun RoundedOutlineButton(
        text: String,
        textColor: Color,
        onClick: () -> Unit,
        style: TextStyle,
        modifier: Modifier = Modifier,
        backgroundColor : Color = Color.Transparent) {
    OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor),
            border = BorderStroke(1.dp, textColor),
            contentPadding = PaddingValues(0.dp),
            content = {
                Text(
                        text = text,
                        color = textColor,
                        style = style,
                )
            })
}

@Preview(showBackground = true)
@Composable
fun RoundedOutlineButtonPreview() {
    RoundedOutlineButton(
            text = "编辑",
            textColor = Color(0xFF9E9E9E),
            onClick = { },
            ReorderableMenuTheme.typography.toggle,
            modifier = Modifier.size(80.dp, 28.dp))
}

/**
 * The state defaults to a remembered local flag, and a caller can pass its own MutableState to
 * read or set it from outside. If a custom onClick is supplied, the button no longer flips the
 * state or calls onStateChanged by itself.
 */
@Composable
fun RoundedToggleButton(
        onStateChanged: (Boolean) -> Unit,
        text: String,
        textEnabled: String,
        modifier: Modifier = Modifier,
        state: MutableState<Boolean> = remember { mutableStateOf(false) },
        textEnabledColor: Color = ReorderableMenuTheme.colors.toggleButtonTitleTextEnabledColor,
        style: TextStyle = ReorderableMenuTheme.typography.toggle,
        onClick: () -> Unit = remember(state, onStateChanged) {
            {
                // The state is flipped before the callback runs, so onStateChanged receives the
                // new value. For example, a click while false sets true and reports true.
                state.value = !state.value
                onStateChanged(state.value)
            }
        }) {
    // Reading state.value here makes this composable recompose when the value changes, which swaps
    // the filled and outlined looks.
    if (state.value) {
        RoundedFilledButton(
                onClick = onClick,
                text = textEnabled,
                textColor = textEnabledColor,
                style = style,
                modifier,
                backgroundColor = ReorderableMenuTheme.colors.toggleButtonBackground,
        )
    } else {
        // The off look always takes its label color from the theme, while the on look's label
        // color can be changed through textEnabledColor.
        RoundedOutlineButton(
                text = text,
                textColor = ReorderableMenuTheme.colors.toggleButtonTitleText,
                onClick = onClick,
                style = style,
                modifier,
        )
    }
}

/**
 * Starts in the off state, since no state is passed, so the preview shows the outlined look.
 */
@Preview(showBackground = true)
@Composable
fun RoundedToggleButtonPreview() {
    RoundedToggleButton(
            onStateChanged = {},
            text = "编辑",
            textEnabled = "保存",
            modifier = Modifier.size(80.dp, 28.dp))
}

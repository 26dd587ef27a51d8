/*
 * Draws pill-shaped buttons with 24dp corners and zero content padding, one filled and one
 * outlined, plus a toggle that switches between them. The toggle reads a Boolean MutableState:
 * when true it shows the filled button with the enabled label and colour, otherwise the outlined
 * button with the plain label. Its default click handler flips that state and then reports the new
 * value through onStateChanged. Each preview renders its button at 80 by 28 dp.
 */
package sg.com.selsadex.reorderablemenu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.reorderablemenu.theme.ReorderableMenuTheme

/**
 * Only the background is overridden in buttonColors; the label colour comes from textColor on the
 * Text, not from the button colours.
 */
@Composable
fun RoundedFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color = ReorderableMenuTheme.colors.toggleButtonBackground,
    style: TextStyle,
) {
    // Content padding is zero, so the label gets the whole area the modifier gives, which matters
    // at small sizes such as the 28dp-high previews.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            text = text,
            color = textColor,
            style = style,
        )
    }
}

@Preview
@Composable
fun RoundedFilledButtonPreview() {
    RoundedFilledButton(
        onClick = {},
        modifier = Modifier.size(
            width = 80.dp,
            height = 28.dp
        ),
        text = "保存",
        textColor = Color.White,
        backgroundColor = Color(0xFFA50034),
        style = ReorderableMenuTheme.typography.toggle
    )
}

@Composable
fun RoundedOutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color = Color.Transparent,
    style: TextStyle,
) {
    val shape = RoundedCornerShape(24.dp)
    // Keep the default outline width but tint it with the text colour
    val border = BorderStroke(ButtonDefaults.outlinedBorder.width, textColor)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = border,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text,
            color = textColor,
            style = style,
        )
    }
}

@Preview
@Composable
fun RoundedOutlineButtonPreview() {
    RoundedOutlineButton(
        onClick = {},
        modifier = Modifier.size(
            width = 80.dp,
            height = 28.dp
        ),
        text = "编辑",
        textColor = Color(0xFF9E9E9E),
        style = ReorderableMenuTheme.typography.toggle
    )
}

@Composable
fun RoundedToggleButton(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean> = remember {
        // Without a state from the caller, the toggle keeps its own value, remembered across
        // recompositions and starting at false.
        mutableStateOf(false)
    },
    onStateChanged: (Boolean) -> Unit,
    text: String,
    textEnabled: String,
    toggleButtonEnabledTextColor: Color = ReorderableMenuTheme.colors.toggleButtonTitleTextEnabledColor,
    style: TextStyle = ReorderableMenuTheme.typography.toggle,
    onClick: () -> Unit = remember(state, onStateChanged) {
        {
            // The state is flipped before the callback, so onStateChanged gets the new value:
            // false becomes true and true is passed. A caller-supplied onClick replaces this whole
            // default, so the state then changes only if the caller changes it.
            state.value = !state.value
            onStateChanged(state.value)
        }
    },
) {
    // Reading state.value here makes the toggle recompose when the value changes, swapping between
    // the filled and outlined forms.
    if (state.value) {
        RoundedFilledButton(
            onClick = onClick,
            modifier = modifier,
            text = textEnabled,
            textColor = toggleButtonEnabledTextColor,
            backgroundColor = ReorderableMenuTheme.colors.toggleButtonBackground,
            style = style
        )
    } else {
        // The off form ignores toggleButtonEnabledTextColor and uses the theme's title text colour
        // on a transparent background.
        RoundedOutlineButton(
            onClick = onClick,
            modifier = modifier,
            text = text,
            textColor = ReorderableMenuTheme.colors.toggleButtonTitleText,
            style = style
        )
    }
}

@Preview
@Composable
fun RoundedToggleButtonPreview() {
    // No state is passed, so the preview uses the remembered default state and starts in the
    // outlined form.
    RoundedToggleButton(
        modifier = Modifier.size(
            width = 80.dp,
            height = 28.dp
        ),
        onStateChanged = {},
        text = "编辑",
        textEnabled = "保存",
    )
}

/*
 * Draws one text label inside a box and sends touches to the callbacks given in the constructor.
 * When enabled, a gesture detector tells a tap apart from a long press. Otherwise a clickable
 * modifier is attached with clicks turned off.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

/**
 * Lambda class for the content of [RoundedTextBox]: the text, either clickable
 * or handling taps and long-presses.
 */
class RoundedTextBoxContent2(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val text: String,
    val textColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The gesture detector below is started once under the Unit key and is not restarted on
        // recomposition. rememberUpdatedState lets it call the newest lambdas; without it, it
        // would keep calling the ones captured at first composition.
        val currentOnClick = rememberUpdatedState(onClick)
        val currentOnLongClick = rememberUpdatedState(onLongClick)
        Box(
            modifier = if (enabled) {
                Modifier.pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = { currentOnLongClick.value() },
                        onTap = { currentOnClick.value() }
                    )
                }
            } else {
                // This branch is reached only when enabled is false, so no click reaches onClick.
                Modifier.clickable(
                    enabled = enabled,
                    onClick = onClick
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            // The Text's own align(Center) overrides the box's TopStart alignment. Visible
            // overflow lets a long label draw past its bounds instead of being cut off.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                text = text,
                color = textColor,
                overflow = TextOverflow.Visible,
                style = ReorderableMenuTheme.typography.reorderableItem
            )
        }
    }
}

/*
 * Lays out a row of 40 dp icon buttons from a list of ButtonData, packed at the end and vertically
 * centered by default. Each button has its own interaction source. Its pressed state picks the
 * icon and tint, so the look changes while a finger is down and goes back to the checked or
 * released state on release.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.component.model.ButtonData

@Composable
fun IconButtonArrayFrame(
    buttons: List<ButtonData>,
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.End,
    vertical: Alignment.Vertical = Alignment.CenterVertically
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        buttons.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            val pressed = interactionSource.collectIsPressedAsState()
            // The tint follows the same order as the icon: pressed first, then checked, then
            // released. It is null when the item has no tint states, and the current content color
            // is then used.
            val tint = item.tintColorStates?.run {
                when {
                    pressed.value -> this.pressed
                    (item.checkable && item.isChecked) -> checked
                    else -> released
                }
            }
            // isChecked counts only when checkable is true. For example, a non-checkable item with
            // isChecked true still shows the released icon, and a pressed checked item shows the
            // pressed icon.
            val icon = when {
                pressed.value -> item.iconStates.pressed
                (item.checkable && item.isChecked) -> item.iconStates.checked
                else -> item.iconStates.released
            }
            IconButton(
                onClick = item.onClick, modifier = Modifier.size(40.dp),
                interactionSource = interactionSource
            ) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = item.contentDescription,
                    tint = tint ?: LocalContentColor.current
                )
            }
        }
    }
}

/*
 * Lays out a horizontal row of 40 dp icon buttons, one per list entry, each drawing a 16 dp icon.
 * Each entry watches its own press interaction and picks both its icon and its tint from the
 * entry's state sets. A press takes precedence over the checked state, and released is the
 * fallback. The row only forwards clicks to each entry's callback, so the checked look depends
 * entirely on the isChecked value the caller passes in. A preview shows a share button and a
 * toggleable favourite button on a grey background.
 */
package sg.com.selsadex.platform.android.uikit.component

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.uikit.models.ButtonData
import sg.com.selsadex.platform.android.uikit.models.ColorStates
import sg.com.selsadex.platform.android.uikit.models.IconStates
import sg.com.selsadex.platform.android.uikit.models.ImgButtonData

@SuppressLint("UnrememberedMutableState")
@Composable
fun IconButtonArrayFrame(
    buttons: List<ButtonData>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        buttons.forEach { data ->
            val interactionSource = remember { MutableInteractionSource() }
            // This state turns true while the button is held down, and each change recomposes the
            // entry so that its icon and tint swap.
            val isPress = interactionSource.collectIsPressedAsState()
            val tintColorStates = data.tintColorStates
            // null means the icon falls back to the local content color inside the button
            val tint = if (tintColorStates == null) {
                null
            } else if (isPress.value) {
                tintColorStates.pressed
            } else if (data.checkable && data.isChecked) {
                tintColorStates.checked
            } else {
                tintColorStates.released
            }
            // The icon follows the same order as the tint, so both switch together. An entry with
            // isChecked true but checkable false always shows its released icon unless it is
            // pressed.
            val icon = if (isPress.value) {
                data.iconStates.pressed
            } else if (data.checkable && data.isChecked) {
                data.iconStates.checked
            } else {
                data.iconStates.released
            }
            IconButton(
                onClick = data.onClick,
                modifier = Modifier.size(40.dp),
                interactionSource = interactionSource
            ) {
                // The fallback applies the current content alpha to the current content color, so
                // an entry with no tint set still follows the surrounding content style.
                Icon(
                    imageVector = icon,
                    contentDescription = data.contentDescription,
                    modifier = Modifier.size(16.dp),
                    tint = tint ?: LocalContentColor.current.copy(LocalContentAlpha.current)
                )
            }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true, widthDp = 200, heightDp = 200)
@Composable
private fun IconButtonArrayPreview() {
    // The preview keeps the checked flag here, and the favourite button's click flips it. After a
    // click the entry is rebuilt with the new value and shows its checked icon in green.
    val isChecked = remember {
        mutableStateOf(false)
    }
    val modifier = Modifier
        .background(Color.LightGray)
    @Suppress("UNUSED_EXPRESSION")
    IconButtonArrayFrame(
        buttons = listOf(
            ImgButtonData(
                iconStates = IconStates(
                    released = Icons.Outlined.Share
                ),
                contentDescription = "Share",
                onClick = {}
            ),
            ImgButtonData(
                iconStates = IconStates(
                    released = Icons.Outlined.Favorite,
                    pressed = Icons.Filled.Favorite,
                    checked = Icons.Filled.Favorite
                ),
                tintColorStates = ColorStates(
                    released = Color.Red, checked = Color.Green
                ),
                contentDescription = "Bookmark",
                checkable = true,
                isChecked = isChecked.value,
                onClick = {
                    isChecked.value = !isChecked.value
                }
            ),
        ), modifier = modifier
    )
}

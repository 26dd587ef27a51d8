/*
 * Draws one reorderable menu entry through MenuLayoutItem in either a locked or a draggable form.
 * The draggable form adds animated elevation, a shake, selection state and a context menu, none of
 * which the locked form gets. Both forms are disabled while dragging and take their text color
 * from determineTextColor.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.ReorderableItemContent(
    isDragging: Boolean,
    item: ItemData,
    dragging: Boolean,
    textColor: Color,
    iconTint: Color,
    containerColor: Color,
    onClick: (ItemData) -> Unit,
    onLongPress: () -> Unit,
    selected: Boolean,
    viewModel: ReorderListViewModel,
    content: (ReorderListViewModel, ItemData) -> Unit,
) {
    // Animates between 0 and 8 dp as isDragging flips; it is computed for every item, but only the
    // unlocked branch passes it on.
    val elevation by animateDpAsState(
        targetValue = if (isDragging) 8.dp else 0.dp,
        label = "ReorderableItem elevation",
    )
    // isDragging drives only the elevation, while dragging drives this text color, the enabled
    // state and the shake.
    val actualTextColor = determineTextColor(item, dragging, textColor)

    if (item.isLocked) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            MenuLayoutItem(
                title = item.title,
                iconTintLong = iconTint,
                textColorLong = actualTextColor,
                containerColor = containerColor,
                enabled = !dragging,
                onClick = ItemClickAction(onClick, item, 0),
                onLongPress = onLongPress,
            )
        }
    } else {
        // Only unlocked items get the shake modifier, which follows dragging; locked items use a
        // plain Box without it.
        Box(
            modifier = Modifier.shakeAnimation(dragging),
            contentAlignment = Alignment.Center,
        ) {
            MenuLayoutItem(
                title = item.title,
                iconTintLong = iconTint,
                textColorLong = actualTextColor,
                containerColor = containerColor,
                elevation = elevation,
                dragging = dragging,
                selected = selected,
                enabled = !dragging,
                onClick = ItemClickAction(onClick, item, 1),
                contextMenuContent = kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2(viewModel, item, content),
                onLongPress = onLongPress,
            )
        }
    }
}

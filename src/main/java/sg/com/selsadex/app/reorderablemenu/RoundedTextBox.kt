/*
 * Draws a rounded menu chip whose body comes from RoundedTextBoxContent2 and, when changed is
 * true, lays a small circular minus badge over its top-right corner. The outer Box gives
 * DeleteRoundIcon, a BoxScope extension, a corner to align to. Nullable callbacks are wrapped, so
 * the body always gets handlers that do nothing when none is set.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

/**
 * A 17dp circle in color with a centred white 9dp by 1.8dp bar, read as a minus sign; TopEnd
 * alignment needs the caller's Box.
 */
@Composable
fun BoxScope.DeleteRoundIcon(
    color: Color = Color(0xFFA50034),
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .align(Alignment.TopEnd)
            .size(17.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(9.dp, 1.8.dp)
                .clip(RoundedCornerShape(16))
                .background(Color.White)
        )
    }
}

@Composable
@JvmName("RoundedTextBox")
fun RoundedTextBox(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = ReorderableMenuTheme.colors.menuItemTextColor,
    backgroundColor: Color = ReorderableMenuTheme.colors.menuItemBackground,
    iconColor: Color,
    cornerRadius: Dp = 0.dp,
    readOnly: Boolean = false,
    onClick: (() -> Unit)? = null,
    changed: Boolean = false,
    onDelete: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier goes on the Surface, not the Box; with 8dp top and 2dp end padding
        // the badge pinned to the Box corner juts 8dp above and 2dp right of the chip.
        Surface(
            modifier = modifier.padding(
                start = 0.dp,
                end = 2.dp,
                top = 8.dp,
                bottom = 6.dp
            ),
            shape = RoundedCornerShape(24.dp),
            color = backgroundColor,
            tonalElevation = cornerRadius
        ) {
            // The call's result is invoked at once; readOnly disables it, and long presses go to
            // onCancel.
            RoundedTextBoxContent2(
                enabled = !readOnly,
                onClick = { onClick?.invoke() },
                onLongClick = { onCancel?.invoke() },
                text = text,
                textColor = textColor
            )()
        }
        // Drawn after the Surface so the badge sits on top.
        if (changed) {
            DeleteRoundIcon(color = iconColor, onClick = { onDelete?.invoke() })
        }
    }
}

@Preview(showBackground = true, widthDp = 300)
@Composable
fun RoundedTextBoxPreview() {
    // changed is true so the badge shows; null callbacks make taps do nothing.
    RoundedTextBox(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(0.dp),
        text = "新闻新闻新闻",
        iconColor = Color(0xFFA50034),
        readOnly = false,
        onClick = null,
        changed = true,
        onDelete = null,
        onCancel = null,
        cornerRadius = 2.dp
    )

}

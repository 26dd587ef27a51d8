package sg.com.selsadex.reorderablemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.reorderablemenu.theme.ReorderableMenuTheme

/**
 * The reusable component to show a rounded text box
 *
 * @param modifier modifier to the composable box. You can pass in the background color,
 * elevation and padding values through this modifier
 * @param text the text that needs to be set in the box
 * @param textColor color of the text
 * @param backgroundColor background color of the text box
 * @param deleteIconColor color of the delete icon to be applied
 * @param elevation for shadow effects
 * @param onDeleteClick action to be done on click of delete button
 * @param showDeleteIcon should the delete icon be shown on top of the textbox
 */
@Composable
fun RoundedTextBox(modifier: Modifier = Modifier,
                   text: String,
                   textColor: Color = ReorderableMenuTheme.colors.menuItemTextColor,
                   backgroundColor: Color = ReorderableMenuTheme.colors.menuItemBackground,
                   deleteIconColor: Color,
                   elevation: Dp = 0.dp,
                   enableClick: Boolean = false,
                   onClick: (() -> Unit)? = null,
                   showDeleteIcon: Boolean = false,
                   onDeleteClick: (() -> Unit)? = null,
                   onLongPress: (() -> Unit)? = null) {
    // The outer Box is the BoxScope that lets the delete badge be placed at its top end corner,
    // over the Surface.
    Box {
        // The top 8dp and end 2dp padding leave room for the 17dp badge to sit partly outside the
        // rounded surface.
        Surface(
                modifier = modifier.padding(start = 0.dp, top = 8.dp, end = 2.dp, bottom = 6.dp),
                shape = RoundedCornerShape(24.dp),
                color = backgroundColor,
                elevation = elevation
        ) {
            Box(
                    modifier = if (!enableClick) {
                        Modifier.clickable(enabled = enableClick, onClick = { onClick?.invoke() })
                    } else {
                        Modifier.pointerInput(Unit) {
                            // Giving onDoubleTap, even an empty one, makes detectTapGestures hold
                            // each single tap until the double-tap timeout passes before calling
                            // onTap.
                            detectTapGestures(onDoubleTap = {},
                                    onLongPress =
                                    {
                                        onLongPress?.invoke()
                                    },
                                    onPress = {},
                                    onTap =
                                    {
                                        onClick?.invoke()
                                    }
                            ) }
                    }
            ) {
                // With softWrap off and Visible overflow, the label stays on one line and may draw
                // beyond the box rather than wrapping or showing an ellipsis.
                Text(
                        text = text,
                        modifier = Modifier.align(Alignment.Center)
                                .padding(horizontal = 4.dp, vertical = 6.dp),
                        color = textColor,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        style = ReorderableMenuTheme.typography.reorderableItem

                )
            }
        }

        if (showDeleteIcon) {
            DeleteRoundIcon(deleteIconColor = deleteIconColor, onClick = { onDeleteClick?.invoke() })
        }
    }
}

/**
 * Small round delete badge placed at the top end corner of the enclosing box,
 * drawn as a white horizontal bar on a filled circle.
 */
@Composable
fun BoxScope.DeleteRoundIcon(deleteIconColor: Color = Color(0xFFA50034),
                             onClick: () -> Unit) {
    // Since clickable comes before clip, the touch area is the whole 17dp square, not only the
    // circle.
    Box(
            modifier = Modifier
                    .clickable(onClick = onClick)
                    .align(Alignment.TopEnd)
                    .size(17.dp)
                    .clip(CircleShape)
                    .background(deleteIconColor)
    ) {
        // A 9dp by 1.8dp bar centred in the 17dp circle forms the minus mark.
        Box(
                modifier = Modifier
                        .align(Alignment.Center)
                        .size(9.dp, 1.8.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
        )
    }
}

@Preview
@Composable
fun RoundedTextBoxPreview() {
    RoundedTextBox(
            modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth().padding(0.dp),
            text = "新闻新闻新闻",
            deleteIconColor = Color(0xFFA50034),
            elevation = 2.dp,
            showDeleteIcon = true
    )
}

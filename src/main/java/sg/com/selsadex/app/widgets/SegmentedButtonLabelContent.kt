package sg.com.selsadex.app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The label of one segmented button: the active colour and font when its index is the selected one, else the
 * inactive ones. A function giving the lambda, since a class cannot implement a composable function type.
 */
fun SegmentedButtonLabelContent(
    selectedSegmentIndex: Int,
    index: Int,
    activeContentColor: Color,
    inactiveContentColor: Color,
    activeFont: TextStyle,
    inactiveFont: TextStyle,
    label: String,
): @Composable () -> Unit = {
    val isSelected = index == selectedSegmentIndex
    Text(
        text = label,
        color = if (isSelected) activeContentColor else inactiveContentColor,
        style = if (isSelected) activeFont else inactiveFont,
    )
}

package sg.com.selsadex.app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The label of one segmented button: the active colour and font when its index is the selected one, else the
 * inactive ones.
 */
class SegmentedButtonLabelContent(
    private val selectedSegmentIndex: Int,
    private val index: Int,
    private val activeContentColor: Color,
    private val inactiveContentColor: Color,
    private val activeFont: TextStyle,
    private val inactiveFont: TextStyle,
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isSelected = index == selectedSegmentIndex
        Text(
            text = label,
            color = if (isSelected) activeContentColor else inactiveContentColor,
            style = if (isSelected) activeFont else inactiveFont,
        )
    }
}

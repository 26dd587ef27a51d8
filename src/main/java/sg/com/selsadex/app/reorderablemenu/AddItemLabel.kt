package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Lambda class for the "+" label, drawn as a [RoundedTextBox] with black text.
 */
class AddItemLabel(
    val label: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label is prefixed with "+ ", so "World" shows "+ World". The box is only as wide as
        // that text.
        RoundedTextBox(
            modifier = Modifier.wrapContentWidth(),
            text = "+ $label",
            textColor = Color.Black
        )
    }
}

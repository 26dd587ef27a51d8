package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Label content shared by the rounded filled and outlined buttons
internal val buttonLabelContent = { title: String, textColor: Color, titleStyle: TextStyle ->
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = title,
            color = textColor,
            style = titleStyle
        )
    }
    content
}

/*
 * Shows a date string as text, optionally uppercased.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import java.util.Locale

@Composable
fun DateLabel(date: String, isAllCaps: Boolean = false, style: TextStyle) {
    var subStr = date
    if (isAllCaps) {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        subStr = date.uppercase(Locale.ROOT)
    }
    Text(text = subStr, style = style)
}

/*
 * Groups the text and span styles for the quota-exceeded login screen elements. Fields are var, so
 * a shared instance can be changed in place.
 */
package sg.com.selsadex.app.login

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * Every text style defaults to black text, and the link span style starts empty.
 */
data class LoginComposeValues(
    var quotaExceededTitleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededDescriptionStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededDeviceNameStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededLastActiveStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededBorderRectangleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededFillRectangleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededContactStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededLinkSpanStyle: SpanStyle = SpanStyle()
)

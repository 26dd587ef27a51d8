/*
 * Groups the Compose TextStyle and SpanStyle values a caller can configure into one object. Each
 * TextStyle defaults to black text, with every other attribute left unspecified. The single
 * SpanStyle defaults to an empty style, so the link span has no color of its own until one is set.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * Properties are var and the class is a data class, so styles can be reassigned in place or
 * overridden selectively with copy. For example, copy(emailLoginTextStyle = TextStyle(color =
 * Color.Red)) keeps the other twenty-one styles. Because equals and hashCode cover every property,
 * reassigning one after storing the object in a hashed collection changes its hash.
 */
data class LoginComposeValues (
    var quotaExceededTitleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededDescriptionStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededDeviceNameStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededLastActiveStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededBorderRectangleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededFillRectangleStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededContactStyle: TextStyle = TextStyle(color = Color.Black),
    var quotaExceededLinkSpanStyle: SpanStyle = SpanStyle(),
    var mailIDTextStyle: TextStyle = TextStyle(color = Color.Black),
    var signWithText: TextStyle = TextStyle(color = Color.Black),
    var mobileNumberTextStyle: TextStyle = TextStyle(color = Color.Black),
    var invalidMobileNumberStyle: TextStyle = TextStyle(color = Color.Black),
    var mailMeIDTextStyle: TextStyle = TextStyle(color = Color.Black),
    var mailMeIDValueTextStyle: TextStyle = TextStyle(color = Color.Black),
    var loginWithMailMe: TextStyle = TextStyle(color = Color.Black),
    var socialButtonTextStyle: TextStyle = TextStyle(color = Color.Black),
    var editTextTextStyle: TextStyle = TextStyle(color = Color.Black),
    var editTextHintTextStyle: TextStyle = TextStyle(color = Color.Black),
    var termsAndPrivacyTextStyle: TextStyle = TextStyle(color = Color.Black),
    var disabledButtonTextStyle: TextStyle = TextStyle(color = Color.Black),
    var enabledButtonTextStyle: TextStyle = TextStyle(color = Color.Black),
    var emailLoginTextStyle: TextStyle = TextStyle(color = Color.Black),
)

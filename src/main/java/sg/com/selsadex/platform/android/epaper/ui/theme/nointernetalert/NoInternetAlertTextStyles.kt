/*
 * Holds the title and description styles that NoInternetAlertDefaults.textStyles returns.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.nointernetalert

import androidx.compose.ui.text.TextStyle

class NoInternetAlertTextStyles(
    val noInternetAlertTitleTextStyle: TextStyle,
    val noInternetAlertDescriptionTextStyle: TextStyle,
)

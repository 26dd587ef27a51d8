/*
 * Builds the text styles for the no-internet alert. One composable function gives a black 16 sp
 * title style and a black 14 sp description style, both weight 400 in sfProDisplay, lets a caller
 * replace either through its parameters, and returns the pair as NoInternetAlertTextStyles.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.nointernetalert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object NoInternetAlertDefaults {

    @Composable
    @ReadOnlyComposable
    fun textStyles(
        noInternetAlertTitleTextStyle: TextStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
        noInternetAlertDescriptionTextStyle: TextStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
    ): NoInternetAlertTextStyles = NoInternetAlertTextStyles(
        noInternetAlertTitleTextStyle = noInternetAlertTitleTextStyle,
        noInternetAlertDescriptionTextStyle = noInternetAlertDescriptionTextStyle
    )
}

/*
 * Draws the offline banner as a full-width padded column with a title and a description from
 * string resources, each in its own text style. The background pair comes from the colors
 * parameter, and EPaperTheme picks its light or dark value; both colours and text styles have
 * defaults that callers can replace.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.nointernetalert.NoInternetAlertDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.nointernetalert.NoInternetAlertTextStyles

/**
 * The banner the e-paper screens show while the device is offline: a title and a description.
 */
@Composable
fun NoInternetConnectionAlert(
    modifier: Modifier = Modifier,
    colors: NoInternetConnectionAlertColors = NoInternetConnectionAlertColors(),
    textStyles: NoInternetAlertTextStyles = NoInternetAlertDefaults.textStyles(),
) {
    // Delegated with by, so backgroundColor is whatever value EPaperTheme.colors.color gives for
    // this light and dark pair.
    val backgroundColor by EPaperTheme.colors.color(
        lightColor = colors.backgroundColorLight,
        darkColor = colors.backgroundColorDark
    )
    // The background is set before the padding, so the 16dp inset is filled with the background
    // colour too.
    Column(modifier = modifier.fillMaxWidth().background(backgroundColor).padding(16.dp)) {
        Text(
            text = stringResource(R.string.epaper_no_internet_title),
            style = textStyles.noInternetAlertTitleTextStyle
        )
        Text(
            text = stringResource(R.string.epaper_no_internet_description),
            style = textStyles.noInternetAlertDescriptionTextStyle
        )
    }
}

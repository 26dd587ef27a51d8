/*
 * Draws a full-width alert strip: a 24 dp no-wifi icon, an 8 dp gap, then a one-line message. The
 * message defaults to the no-internet string resource. The caller's modifier comes first in the
 * chain, so whatever it sets is applied before the width, the background and the inner padding.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * The default message comes from stringResource, which is composable, so it is resolved in the
 * composition that calls this function.
 */
@Composable
fun NoNetworkToast(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.epaper_no_internet_toast_message)
) {
    // Background is set before padding, so the alert color also fills the 36 dp horizontal and 16
    // dp vertical inset around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.zaobao.backgroundAlertSecondary)
            .padding(horizontal = 36.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative and
        // read only the text. Color.Unspecified leaves the drawable's own colors untinted.
        Icon(
            painter = painterResource(id = R.drawable.ic_no_wifi),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint =  Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Starts from label4 and overrides color, weight 400, font family and start alignment.
        Text(
            text = message,
            style = AppTheme.typography.label4.copy(
                    color = AppTheme.colors.zaobao.textPrimary,
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansSCRegular,
                    textAlign = TextAlign.Start
                )
        )
    }
}

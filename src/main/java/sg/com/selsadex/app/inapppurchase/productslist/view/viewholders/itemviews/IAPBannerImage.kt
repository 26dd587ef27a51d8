/*
 * Draws a full-width promotional banner: a logo image beside a title, centred horizontally and
 * vertically on the theme's banner background. The title uses the header2 style with the on-dark
 * text colour and medium weight. A preview wraps the banner in the app theme with a sample title.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.compose.PreviewZbDevices
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun IAPBannerImage(
    bannerTitle: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so full width, background and padding are applied on top
    // of it; padding sits inside the background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.iapBannerBackground)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_iap_banner_logo),
            contentDescription = "",
            modifier = Modifier.size(64.dp),
        )
        // Together with the 64dp logo and the 200dp title, the content is 280dp wide and centred
        // within the padded row.
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = bannerTitle,
            modifier = Modifier.width(200.dp),
            style = AppTheme.typography.header2.copy(
                color = AppTheme.colors.zaobao.textOnDark,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}

@Composable
@PreviewZbDevices
fun IAPBannerImagePreview() {
    // The banner reads AppTheme colours and typography, so the preview must run inside AppTheme to
    // supply them.
    AppTheme {
        IAPBannerImage(stringResource(id = R.string.label_exclusive_offer_just_for_you_pre))
    }
}

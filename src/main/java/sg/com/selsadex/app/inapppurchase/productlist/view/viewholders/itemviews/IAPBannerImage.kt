/*
 * Draws a full-width banner strip for the in-app purchase product list, with a logo image and a
 * title image side by side, centred both ways on the theme's banner background colour. A caller's
 * modifier comes first in the chain, so it can add outer constraints before the full width and
 * background are applied. The preview function renders the banner with default arguments.
 */
package sg.com.selsadex.app.inapppurchase.productlist.view.viewholders.itemviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun IAPBannerImage(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.iapBannerBackground),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The top and bottom padding on the logo adds to the row's height, because a Row is as
        // tall as its tallest child; the title gets no vertical padding and is centred within that
        // height.
        Image(
            painterResource(R.drawable.ic_iap_banner_logo),
            contentDescription = "",
            modifier = Modifier.padding(
                top = AppTheme.dimens.dimen12,
                bottom = AppTheme.dimens.dimen12
            ),
        )
        // The start padding is the only gap between logo and title, since Arrangement.Center packs
        // both children together in the middle.
        Image(
            painterResource(R.drawable.ic_iap_banner_title),
            contentDescription = "",
            modifier = Modifier.padding(
                start = AppTheme.dimens.iapBannerImageAndTitleSpace
            ),
        )
    }

}

@MainDevicesPreviews
@Composable
fun IAPBannerImagePreview() {
    IAPBannerImage()
}

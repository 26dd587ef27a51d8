/*
 * Draws the product list header inside a full-width box with 50 dp end padding, and chooses its
 * content from the configured publication: the ZaoBao publication gets the coloured subscribe
 * text, and every other publication gets the title logo image.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.theme.AppTheme

@Composable
fun ProductHeaderContent() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(end = 50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Each child is centred with its own align modifier, which overrides the box's TopStart
        // content alignment.
        val positionMod = Modifier.align(Alignment.Center)

        if (ProductConfig.publication is Publication.ZaoBao) {
            Text(text = stringResource(id = R.string.iap_subscribe_now),
                color = AppTheme.colors.iapSubscribeButton,
                modifier = positionMod)
        } else {
            // The null description marks the logo as decorative for accessibility, and its size is
            // fixed at 240 by 35 dp.
            Image(painter = painterResource(id = R.drawable.img_logo_title),
                contentDescription = null,
                modifier = Modifier
                    .width(240.dp)
                    .height(35.dp)
                    .align(Alignment.Center))
        }
    }
}

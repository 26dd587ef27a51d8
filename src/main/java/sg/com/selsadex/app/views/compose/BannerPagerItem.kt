/*
 * Draws one page of a banner pager as a padded, rounded, cropped image that, when tapped, reports
 * the page index and the banner's link. Pages outside the banner list get an image of the same
 * size that shows only the placeholder and does not respond to taps.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import sg.com.selsadex.app.AppResources
import sg.com.selsadex.platformdata.models.cards.MobileBannerItem as ZbHomePageBannerData

/**
 * banners is read by page index, and onBannerClick receives that index together with the tapped
 * banner's hrefLink.
 */
class BannerPagerItem(
    private val banners: List<ZbHomePageBannerData>,
    private val onBannerClick: (Int, String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: PagerScope, index: Int) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            // Guards the list lookup, so a pager with more pages than banners.size draws an empty
            // slot instead of throwing.
            if (index >= 0 && index < banners.size) {
                val data = banners[index]
                AsyncImage(
                    model = data.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.7777777F)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(
                            onClick = { onBannerClick(index, data.hrefLink) }
                        ),
                    placeholder = painterResource(id = AppResources.drawable.homepage_banner_image_placeholder),
                    error = painterResource(id = AppResources.drawable.homepage_banner_image_placeholder),
                    contentScale = ContentScale.Crop
                )
            } else {
                // With a null model, only the placeholder or error painter shows. The modifiers
                // match the real banner except for clickable, so the slot keeps the same size and
                // corners.
                AsyncImage(
                    model = null,
                    contentDescription = null,
                    modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(3.7777777F)
                            .clip(RoundedCornerShape(4.dp)),
                    placeholder = painterResource(id = AppResources.drawable.homepage_banner_image_placeholder),
                    error = painterResource(id = AppResources.drawable.homepage_banner_image_placeholder),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

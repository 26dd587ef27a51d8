/*
 * Renders the in-app purchase banner image as one lazy list item, delegating the drawing to
 * IAPBannerImage.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.inapppurchase.productlist.view.viewholders.itemviews.IAPBannerImage

@Composable
fun LazyItemScope.IapBannerItemContent() {
    IAPBannerImage()
}

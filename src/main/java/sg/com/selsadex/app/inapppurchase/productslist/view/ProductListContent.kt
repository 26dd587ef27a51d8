package sg.com.selsadex.app.inapppurchase.productslist.view

import androidx.compose.foundation.lazy.LazyListScope
import sg.com.selsadex.app.model.BillingProductData

/**
 * Content of the product list: banner on top, one row per product, footer actions at the end.
 */
fun ProductListContent(
    products: List<BillingProductData>,
    onSubscribe: (Int) -> Unit,
    onRestorePurchase: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
): LazyListScope.() -> Unit = {
    item {
        // The banner takes list slot 0, so the product in slot i+1 reports index i to onSubscribe.
        // The footer is always added, even when there are no products.
        IapBannerItemContent()
    }
    items(products.size) { index ->
        ProductListItem(products[index], index, onSubscribe)
    }
    item {
        ProductListFooter(onRestorePurchase, onTermsClick, onPrivacyPolicyClick)
    }
}

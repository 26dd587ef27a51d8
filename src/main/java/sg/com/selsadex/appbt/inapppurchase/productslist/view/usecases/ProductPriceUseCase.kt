/*
 * Writes a product's regular subscription price into a text view, styled through
 * getProductPriceStyle; unlike the introductory case, it never changes visibility.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.usecases

import android.content.Context
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.model.ProductDetail
import sg.com.selsadex.appbt.utils.LocaleManager

class ProductPriceUseCase(
    context: Context,
    val productPriceTextView: GambitTextView,
    val productDetail: ProductDetail,
) : BaseProductPriceUseCase(context) {

    override fun execute() {
        val productSkuDetails = productDetail.skuDetails
        // A null skuDetails leaves the view untouched.
        if (productSkuDetails != null) {
            val fullPrice = BillingUtils.getProductPrice(productDetail.skuDetails)
            val per = LocaleManager.getString(R.string.iap_product_price_per)
            val period = BillingUtils.getPricePeriod(productSkuDetails.subscriptionPeriod)
            // The raw price from skuDetails is the substring that gets styled, so the string from
            // getProductPrice must contain it.
            productPriceTextView.text = getProductPriceStyle(fullPrice, productSkuDetails.price, per, period)
        }
    }
}

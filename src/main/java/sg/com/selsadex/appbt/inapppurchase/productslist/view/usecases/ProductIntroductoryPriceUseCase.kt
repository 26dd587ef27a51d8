/*
 * Shows a product's introductory price, styled through getProductPriceStyle, or hides the view
 * when the product has no introductory offer.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.usecases

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.model.ProductDetail
import sg.com.selsadex.appbt.utils.LocaleManager

class ProductIntroductoryPriceUseCase(
    context: Context,
    val productIntroPriceTextView: GambitTextView,
    val productDetail: ProductDetail,
) : BaseProductPriceUseCase(context) {

    override fun execute() {
        val productSkuDetails = productDetail.skuDetails
        // With no skuDetails, the view's text and visibility stay as they were.
        if (productSkuDetails != null) {
            val introPrice = productSkuDetails.introductoryPrice
            // The view needs both a non-empty introductory price and at least one introductory
            // cycle; otherwise it is set to GONE. The raw introPrice must occur inside fullPrice
            // for the price span to be placed.
            if (introPrice.isNotEmpty() && productSkuDetails.introductoryPriceCycles > 0) {
                val fullPrice = BillingUtils.getProductIntroductoryPrice(productDetail.skuDetails)
                val per = LocaleManager.getString(R.string.iap_product_price_per)
                val period = BillingUtils.getProductPriceIntroductoryCycle(productSkuDetails)
                productIntroPriceTextView.text = getProductPriceStyle(fullPrice, introPrice, per, period)
                productIntroPriceTextView.visibility = View.VISIBLE
            } else {
                productIntroPriceTextView.visibility = View.GONE
            }
        }
    }
}

/*
 * Holds the widget's header, product cards, call to action and disclaimer. fromResponse builds one
 * from a RecommendedProductsResponse, mapping each product through ProductUiModel.fromProduct and
 * replacing any missing text with an empty string.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api.RecommendedProductsResponse

data class WidgetUiModel(
    val header: String,
    val products: ImmutableList<ProductUiModel>,
    val cta: String,
    val disclaimerText: String
) {
    companion object {
        /**
         * Products keep the response's order. An empty product list gives an empty card list, not
         * a missing model.
         */
        fun fromResponse(response: RecommendedProductsResponse): WidgetUiModel? =
            WidgetUiModel(
                header = response.header ?: "",
                products = response.products.map { product ->
                    ProductUiModel.fromProduct(product)
                }.toPersistentList(),
                disclaimerText = response.disclaimer ?: "",
                cta = response.cta ?: ""
            )
    }
}

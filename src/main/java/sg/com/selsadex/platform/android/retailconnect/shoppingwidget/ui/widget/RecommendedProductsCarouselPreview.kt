package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.dummyWidgetUiModel

/**
 * Shows the carousel with dummyWidgetUiModel. Both callbacks are no-ops, so clicks and list
 * changes do nothing here.
 */
@WidgetPreview
@Composable
private fun RecommendedProductsCarouselPreview() = RecommendedProductsCarousel(
    widgetUiModel = dummyWidgetUiModel,
    onProductClick = { _: Int, _: ProductUiModel -> },
    onListChange = { _: List<ProductUiModel> -> },
)

package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.dummyWidgetUiModel

/**
 * Shows the carousel with dummyWidgetUiModel. Both callbacks are no-ops, so clicks and viewed
 * products do nothing here.
 */
@WidgetPreview
@Composable
private fun RecommendedProductsCarouselPreview() = RecommendedProductsCarousel(
    widgetUiModel = dummyWidgetUiModel,
    onProductClicked = { _: Int, _: ProductUiModel -> },
    onProductsViewed = { _: List<Pair<Int, ProductUiModel>> -> },
)

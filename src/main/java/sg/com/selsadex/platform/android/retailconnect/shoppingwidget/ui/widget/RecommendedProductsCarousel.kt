/*
 * A Compose carousel that shows a widget's products in a horizontal row, with an optional header
 * above and an optional disclaimer below. The carousel reads the available width, picks how many
 * cards should be visible, and passes the resulting card width to EqualHeightLazyRow and to each
 * RecommendedProduct as both card and image size. A single LazyList state drives the row and also
 * feeds a coroutine that watches which items are on screen, so view reporting follows the actual
 * scroll position. Clicks and views are both reported with the product's position in the list.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.flow.map
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.WidgetUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.theme.RetailConnectTheme

/**
 * Reports clicks as (index, product) and views as batches of new (index, product) pairs. The index
 * comes from indexOf, so equal products resolve to the first matching position. The placeholder
 * resource is passed unchanged to every card.
 */
@Composable
fun RecommendedProductsCarousel(
    widgetUiModel: WidgetUiModel,
    onProductClicked: (index: Int, product: ProductUiModel) -> Unit,
    onProductsViewed: (products: List<Pair<Int, ProductUiModel>>) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes productImageErrorPlaceHolderResId: Int? = null
) {
    // The maxWidth of these constraints is what decides both the visible card count and the card
    // width.
    BoxWithConstraints(modifier = modifier) {

        // Spacing between product cards
        val itemSpacing = (12 * 2).dp
        // Branches are checked in order, so the first match wins. A fractional count makes cards
        // narrower than a whole share, which leaves part of the next card in view.
        val numberOfVisibleItems =
            when {
                // Applies only on narrow screens with zero or one product, giving one card that
                // spans almost the full width.
                widgetUiModel.products.size <= 1 && maxWidth < 600.dp -> 1f // 1 large product card
                // Reached with zero to two products on wide screens, or exactly two on narrow
                // ones.
                widgetUiModel.products.size <= 2 -> 2f // 2 product cards
                maxWidth < 600.dp -> 2.2f // ~2.x product cards
                else -> 4.2f // ~4.x product cards
            }
        // Only whole cards contribute spacing. For example, at 400dp and 2.2 cards: 400 − 2×24 =
        // 352, and 352 / 2.2 = 160dp. At 1000dp and 4.2 cards: 1000 − 4×24 = 904, and 904 / 4.2 ≈
        // 215dp.
        val productCardWidth =
            (maxWidth - (numberOfVisibleItems.toInt() * itemSpacing)) / numberOfVisibleItems

        // State for LazyRow scroll position
        val lazyRowState = rememberLazyListState()

        // Track products viewed in the lifetime of the composable
        val viewedProducts = remember { mutableStateListOf<Pair<Int, ProductUiModel>>() }
        // Keyed on the remembered list state and the product list, so collection restarts only
        // when a new product list arrives.
        LaunchedEffect(lazyRowState, widgetUiModel.products) {
            // Collect visible items (indexes) from LazyRow's layout info
            snapshotFlow { lazyRowState.layoutInfo.visibleItemsInfo }
                .map { visibleItemsInfo ->
                    // Map the visible item indexes to the actual ProductUiModel items
                    visibleItemsInfo.mapNotNull { itemInfo ->
                        widgetUiModel.products.getOrNull(itemInfo.index)
                    }
                }
                .collect { visibleProducts ->
                    // Report only products that have not been reported before
                    val newlyViewed = visibleProducts
                        .map { product -> widgetUiModel.products.indexOf(product) to product }
                        .filterNot { it in viewedProducts }
                    // Scrolls that reveal no new products do not trigger the callback.
                    if (newlyViewed.isNotEmpty()) {
                        // The pairs are recorded before the callback runs. Because the list is
                        // remembered without keys, it survives a new product list, so a pair
                        // already seen is not reported again after a refresh.
                        viewedProducts.addAll(newlyViewed)
                        onProductsViewed(newlyViewed)
                    }
                }
        }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(16.dp))

            // Header
            val hasHeader = !widgetUiModel.header.isBlank()
            // A header that is empty or whitespace-only is hidden together with its trailing
            // spacer.
            if (hasHeader) {
                Text(
                    text = widgetUiModel.header.uppercase(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(16.dp))
            }


            // Product List
            EqualHeightLazyRow(
                items = widgetUiModel.products,
                itemWidth = productCardWidth,
                itemSpacing = itemSpacing,
                state = lazyRowState
            ) { product ->
                RecommendedProduct(
                    ctaButtonLabel = widgetUiModel.cta,
                    productUiModel = product, productImageSize = productCardWidth, modifier = Modifier.fillMaxSize(),
                    productImageErrorPlaceHolderResId = productImageErrorPlaceHolderResId,
                    onProductClicked = { product ->
                        onProductClicked(widgetUiModel.products.indexOf(product), product)
                    }
                )
            }

            // This gap below the row is always present, whether or not a disclaimer follows.
            Spacer(modifier = Modifier.height(32.dp))

            // Disclaimer
            val hasDisclaimer = !widgetUiModel.disclaimerText.isBlank()
            // A blank disclaimer drops both the text and its 32dp spacer, so the column then ends
            // at the gap above.
            if (hasDisclaimer) {
                Text(
                    text = widgetUiModel.disclaimerText,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * The preview renders in light and dark modes and at several screen sizes, inside the app theme
 * with a full-width surface 500dp tall.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun RecommendedProductsCarouselPreview(modifier: Modifier = Modifier) {
    RetailConnectTheme {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(500.dp)
        ) {
        }
    }
}

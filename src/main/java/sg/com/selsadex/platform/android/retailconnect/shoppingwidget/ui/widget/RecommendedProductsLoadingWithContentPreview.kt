/*
 * Previews RecommendedProductsLoading with customLoadingContent set to the shared
 * RecommendedProductsLoadingContent lambda instead of its default.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable

@WidgetPreview
@Composable
private fun RecommendedProductsLoadingWithContentPreview() = RecommendedProductsLoading(
    customLoadingContent = RecommendedProductsLoadingContent,
)

/*
 * Previews RecommendedProductsLoading called with no arguments, using its default parameters.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable

@WidgetPreview
@Composable
private fun RecommendedProductsLoadingPreview() = RecommendedProductsLoading()

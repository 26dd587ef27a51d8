package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config

import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel

/**
 * The shopping widget's settings that the article page injects and copies per article: the
 * publication, the article whose products are recommended, in which language, with which content,
 * the analytics data sent with the widget's events, and what the page does on a product click
 * (the widget then opens the product's page). The view-based article page names the article
 * [configId] and the language [languageCode]; the Compose screen, [articleUrl] and [appLanguage].
 */
data class RecommendedProductsConfig(
    val publicationId: String = "",
    val articleUrl: String = "",
    val appLanguage: String = "",
    val contentConfig: DefaultContentConfig = DefaultContentConfig(),
    val analyticData: suspend () -> Map<Any, Any> = emptyMapProvider,
    val configId: String = "",
    val languageCode: String = "",
    val onProductClicked: (ProductUiModel) -> Unit = {},
)

package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config

/**
 * The shopping widget's settings that the article page injects and copies per article: the
 * publication, the article whose products are recommended, in which language, with which content,
 * and the analytics data sent with the widget's events.
 */
data class RecommendedProductsConfig(
    val publicationId: String = "",
    val articleUrl: String = "",
    val appLanguage: String = "",
    val contentConfig: DefaultContentConfig = DefaultContentConfig(),
    val analyticData: suspend () -> Map<Any, Any> = emptyMapProvider,
)

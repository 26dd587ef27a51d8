package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config

/**
 * The shopping widget's settings that the article page injects and copies per article: which widget
 * configuration, in which language, with which content.
 */
data class RecommendedProductsConfig(
    val configId: String = "",
    val languageCode: String = "",
    val contentConfig: DefaultContentConfig = DefaultContentConfig(),
)

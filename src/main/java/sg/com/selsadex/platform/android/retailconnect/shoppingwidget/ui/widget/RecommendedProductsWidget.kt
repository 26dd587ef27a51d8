package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AlvatorEvent
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api.ApiServiceClientImpl
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.RecommendedProductsConfig
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.WidgetUiModel

/**
 * The article page's shopping widget: fetches the products recommended for [RecommendedProductsConfig.articleUrl]
 * (or its [RecommendedProductsConfig.configId]) from the campaign API of the article's own site (`_plat/api/campaign`)
 * and shows them in a carousel between the content config's dividers, or its loading (by default the library's
 * "Loading recommended products..."), empty or error content. A product click goes to the config's
 * [RecommendedProductsConfig.onProductClicked], then opens the product's page.
 * Products seen and clicked are sent to Alvator with the config's analytics data.
 */
@Composable
fun RecommendedProductsWidget(
    logger: AndroidLogger,
    alvator: Alvator,
    config: RecommendedProductsConfig,
    modifier: Modifier = Modifier,
) {
    val contentConfig = config.contentConfig
    val articleUrl = config.articleUrl.ifEmpty { config.configId }
    val language = config.languageCode.ifEmpty { config.appLanguage }
    // null while loading; a failed fetch leaves the error flag set.
    var widgetUiModel by remember(articleUrl) { mutableStateOf<WidgetUiModel?>(null) }
    var failed by remember(articleUrl) { mutableStateOf(false) }
    LaunchedEffect(articleUrl, language) {
        runCatching {
            val siteUrl = articleUrl.toHttpUrlOrNull()!!.resolve("/").toString()
            val response = ApiServiceClientImpl().createService(ServerSetting.pointAt(siteUrl), false)
                .fetchRecommendedProducts(config.publicationId, language, articleUrl)
            WidgetUiModel.fromResponse(checkNotNull(response.body()) { "HTTP ${response.code()}" })
        }.onSuccess {
            widgetUiModel = it
            failed = false
        }
            .onFailure {
                if (it is CancellationException) throw it
                logger.error("Recommended products for $articleUrl failed: $it")
                failed = true
            }
    }
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    fun send(event: AlvatorEvent, products: List<Pair<Int, ProductUiModel>>) = scope.launch {
        val data = config.analyticData().entries.associate { it.key.toString() to it.value }
        products.forEach { (index, product) ->
            alvator.sendEvent(event, data + mapOf("index" to index, "name" to product.name, "url" to product.url))
        }
    }
    Column(modifier = modifier) {
        contentConfig.topDivider?.invoke()
        val model = widgetUiModel
        when {
            failed -> RecommendedProductsError(
                title = contentConfig.errorContentTitle,
                subtitle = contentConfig.errorContentSubtitle,
                modifier = Modifier.fillMaxWidth(),
            )
            model == null -> RecommendedProductsLoading(
                modifier = Modifier.fillMaxWidth(),
                customLoadingContent = contentConfig.customLoadingContent ?: RecommendedProductsLoadingContent,
            )
            model.products.isEmpty() -> RecommendedProductsEmpty(
                text = contentConfig.emptyContent,
                modifier = Modifier.fillMaxWidth(),
            )
            else -> RecommendedProductsCarousel(
                widgetUiModel = model,
                onProductClicked = { index, product ->
                    send(AlvatorEvent.CustomAction, listOf(index to product))
                    config.onProductClicked(product)
                    if (product.url.isNotBlank()) uriHandler.openUri(product.url)
                },
                onProductsViewed = { send(AlvatorEvent.ElementView, it) },
                productImageErrorPlaceHolderResId = contentConfig.productImageErrorPlaceholderResId,
            )
        }
        contentConfig.bottomDivider?.invoke()
    }
}

/*
 * Renders the recommended-products shopping widget for an article. It takes the view model's base
 * recommended-products config and overrides four fields: config id, language code, content styling
 * and product-click handler. It then passes that config, a logger and the view model's alvator to
 * RecommendedProductsWidget.
 */
package sg.com.selsadex.app.views.details.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.DefaultContentConfig
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget.RecommendedProductsWidget
import sg.com.selsadex.theme.ZaobaoColors

@Composable
fun ShoppingWidgetContent(
    viewModel: ArticleDetailsFragmentViewModel,
    configId: String,
    colors: ZaobaoColors,
) {
    val logger = TimberLogger()
    val recommendedProductsConfig = viewModel.recommendedProductsConfig
    val languageCode = LocaleManager.getLanguageCodeForRecommendedProductsConfig()

    // Starts from a default content config and replaces only the top divider, which is a 1dp line
    // inset 20dp on each side and tinted with the theme's primary divider colour.
    val contentConfig = DefaultContentConfig().copy(
        topDivider = {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = colors.dividerPrimary,
            )
        },
    )

    // Keyed on the view model, so the click action is rebuilt only when a different view model is
    // passed, not on every recomposition.
    val shoppingWidgetAction = remember(viewModel) {
        shoppingWidgetAction(viewModel)
    }

    // copy keeps all other fields of the view model's config; only these four values come from
    // this call.
    val config = recommendedProductsConfig.copy(
        configId = configId,
        languageCode = languageCode,
        contentConfig = contentConfig,
        onProductClicked = shoppingWidgetAction,
    )

    RecommendedProductsWidget(
        logger = logger,
        alvator = viewModel.alvator,
        config = config,
    )
}

/*
 * Holds one shared set of dependencies for ad components and builds the banner-ads use case from
 * one of them. Each property is fetched from the Koin container the first time it is read, and
 * later reads return that same instance. The Koin container must therefore be started before any
 * property or getArticleBannerAdsUseCase is used.
 */
package sg.com.selsadex.app.views.details.compose

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.app.views.details.usecases.ArticleBannerAdsUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.RecommendedProductsConfig

/**
 * Factory that provides the dependencies used by ad components
 * and creates ad-related use cases.
 */
internal object AdsComposablesFactory : KoinComponent {

    // Dependencies injected lazily using Koin
    val zbAccountManager: ZbAccountManager by inject()
    val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    val appConfigManager: AppConfigManager by inject()
    val recommendedProductsConfig: RecommendedProductsConfig by inject()
    val alvator: Alvator by inject()
    val analyticHelper: AnalyticHelper by inject()
    
    /**
     * Creates an ArticleBannerAdsUseCase bound to the account manager
     * 
     * @return ArticleBannerAdsUseCase with bound dependencies
     */
    fun getArticleBannerAdsUseCase(): ArticleBannerAdsUseCase {
        // Every call builds a new use case, but each one is given the same lazily resolved account
        // manager.
        return ArticleBannerAdsUseCase(zbAccountManager)
    }

}

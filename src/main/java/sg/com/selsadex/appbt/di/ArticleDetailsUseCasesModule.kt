package sg.com.selsadex.appbt.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleWebViewSubscribeClickListener
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleWebViewSubscribeEshopClickListener
import sg.com.selsadex.app.views.details.fragments.listeners.SubscribeClickListener
import sg.com.selsadex.app.views.details.listeners.ArticleDetailsWebViewCallback
import sg.com.selsadex.app.views.details.usecases.ArticleManagementUseCase
import sg.com.selsadex.app.views.details.usecases.ArticleManagementUseCaseImpl
import sg.com.selsadex.app.views.details.usecases.BookmarkArticleUseCase
import sg.com.selsadex.app.views.details.usecases.BookmarkArticleUseCaseImpl
import sg.com.selsadex.app.views.details.usecases.GiftArticleUseCaseImpl
import sg.com.selsadex.app.views.details.usecases.ShareArticleUseCase
import sg.com.selsadex.app.views.details.usecases.ShareArticleUseCaseImpl
import sg.com.selsadex.app.views.details.usecases.SubscribeButtonCTAUseCase
import sg.com.selsadex.app.views.details.usecases.SubscribeButtonCTAUseCaseImpl
import sg.com.selsadex.app.views.login.DetailsLoginWebLoginResponseHandler
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.RecommendedProductsConfig

/** What the article screen does: share, gift, expand links. */
val articleDetailsUseCasesModule = module {
    factory { articleShareProvider(this, it) }
    factory { giftArticleShareProvider(this, it) }
    factory { sg.com.selsadex.app.views.details.ArticleKeywordAnalyticManager(get()) }
    // The article screen's view model: bookmark, share, read aloud and the subscribe button over its articles.
    factory<BookmarkArticleUseCase> { BookmarkArticleUseCaseImpl(get(), get()) }
    factory<ShareArticleUseCase> { ShareArticleUseCaseImpl(get()) }
    factory<SubscribeButtonCTAUseCase> { SubscribeButtonCTAUseCaseImpl(get()) }
    factory<ArticleManagementUseCase> { ArticleManagementUseCaseImpl(get(), get(), get(), get()) }
    factory<GiftArticleUseCase> { GiftArticleUseCaseImpl(get()) }
    // The article web page's callback passes itself; its login handler reports to the callback's view model.
    factory { (callback: ArticleDetailsWebViewCallback) -> DetailsLoginWebLoginResponseHandler(callback.viewModel) }
    // In-app billing only with Play Services and the remote-config switch on, else the e-shop, as the menu's CTA.
    factory<SubscribeClickListener>(named("ArticleWebViewSubscribeClickListener")) {
        if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(get<RemoteConfigProvider>())) {
            ArticleWebViewSubscribeClickListener(get())
        } else {
            ArticleWebViewSubscribeEshopClickListener()
        }
    }
    // The shopping widget's base config (the retail config's publication); each article copies it with its own URL and language.
    single { RecommendedProductsConfig(publicationId = get<sg.com.selsadex.app.domains.appconfig.AppConfigManager>().getZbRetailConfig().publicationId) }
}

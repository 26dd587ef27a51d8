/*
 * Builds the article-page banner ad view, or returns null when the "prebid_catfish_ads"
 * remote-config entry lacks an ad unit id or sizes. generate reads that config, then chains
 * builder calls on a new BannerAdsView. The chain sets page, tag, channel, article id, URL,
 * audience id, paywall and subscriber targeting from the article and the login state, then applies
 * preview and test parameters taken from deep-link values. Koin resolves the remote config, Lotame
 * and Welredor dependencies lazily, on first access.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.content.Context
import com.welredor.android.Welredor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkParam
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView

class ArticleBannerAdsUseCase(private val loginManager: LoginManager) : KoinComponent {

    private val remoteConfigProvider by inject<RemoteConfigProvider>()

    private val lotame by inject<Lotame>()

    private val welredor by inject<Welredor>()

    fun generate(
        context: Context,
        detail: ArticleDetail,
        targetKeyProvider: CustomTargetKeyProvider
    ): BannerAdsView? {
        val bannerPrebidAdsConfig = remoteConfigProvider.getPrebidAdsConfig("prebid_catfish_ads")

        // An empty ad unit id or an empty size list is treated as no ad, so no view is created at
        // all.
        return if (bannerPrebidAdsConfig.adUnitId.isEmpty() || bannerPrebidAdsConfig.sizes.isEmpty()) {
            null
        } else {
            BannerAdsView(context)
                .setAdUnitId(bannerPrebidAdsConfig.adUnitId, bannerPrebidAdsConfig.placementId)
                .setSizes(bannerPrebidAdsConfig.sizes)
                .setCustomTargeting(targetKeyProvider.page, "article")
                .setCustomTargeting(targetKeyProvider.tags, Utils.getTags(detail.keywords))
                .setCustomTargeting(targetKeyProvider.channels, detail.sentiment.keywords)
                .setCustomTargeting(targetKeyProvider.articleId, detail.documentId.replace("[^\\d]".toRegex(), ""))
                .setCustomTargeting(targetKeyProvider.contentUrl, detail.url)
                .setCustomTargeting(targetKeyProvider.dfpCcId, lotame.getLotameId())
                .setCustomTargeting(targetKeyProvider.paywallHit, Utils.getPaywallHitValue(loginManager, detail))
                .setCustomTargeting(targetKeyProvider.subscriber, Utils.getSubscriberTag(loginManager.userType))
                .setDfpPreview(DeepLinkParam.dfpPreview, "new_zb_app", BuildConfigProvider.isBeta())
                .setAdid(DeepLinkParam.testAdid)
                .setPlid(DeepLinkParam.testPlid)
                .setWelredorTargeting(welredor)
        }
    }
}

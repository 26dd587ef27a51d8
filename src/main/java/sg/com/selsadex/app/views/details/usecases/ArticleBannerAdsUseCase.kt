/*
 * Builds the banner ad view for an article screen from a remote config entry, or yields null when
 * that entry has no ad unit id or no sizes. One builder chain sets the view up from targeting
 * pairs. Their keys come from the passed CustomTargetKeyProvider, and their values come from the
 * article, the login state, deep link parameters and injected trackers. One more targeting step is
 * added only when a remote flag is on.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.deeplink.DeepLinkParam
import sg.com.selsadex.bigbrother.lotame.Lotame
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platformdata.models.network.ArticleDetail

class ArticleBannerAdsUseCase(
    private val loginManager: LoginManager
) : KoinComponent {

    /**
     * Each of these is a lazy Koin lookup, resolved on first use inside generate, so the Koin
     * graph must hold them by the time an ad is generated.
     */
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val lotame: Lotame by inject()
    private val welredorPageTracker: WelredorPageTracker by inject()
    private val alvator: Alvator by inject()

    fun generate(
        context: Context,
        detail: ArticleDetail,
        targetKeyProvider: CustomTargetKeyProvider
    ): BannerAdsView? {
        // Config is read on every call, so a changed remote value takes effect on the next
        // generated view.
        val config = remoteConfigProvider.getPrebidAdsConfig("prebid_catfish_ads")
        val publication = ProductConfig.publication.name.lowercase()
        // Example: a publication named ABC gives the prefix abc_, so document id abc_123 is sent
        // as 123, while ids without that prefix go out unchanged.
        val documentIdPrefix = "${publication}_"
        // A view is built only when both checks pass; failing either returns null, so callers must
        // treat no banner as a normal result.
        if (config.adUnitId.isNotEmpty() && config.sizes.isNotEmpty()) {
            val bannerView = BannerAdsView(context)
                .setAdUnitId(config.adUnitId, config.placementId)
                .setSizes(config.sizes)
                .setCustomTargeting(targetKeyProvider.page, "article")
                .setCustomTargeting(targetKeyProvider.tags, Utils.getTags(detail.keywords))
                .setCustomTargeting(targetKeyProvider.channels, detail.sentiment.keywords)
                .setCustomTargeting(
                    targetKeyProvider.articleId,
                    detail.documentId.removePrefix(documentIdPrefix)
                )
                .setCustomTargeting(targetKeyProvider.contentUrl, detail.url)
                .setCustomTargeting(targetKeyProvider.dfpCcId, lotame.lotameId)
                .setCustomTargeting(
                    targetKeyProvider.paywallHit,
                    Utils.getPaywallHitValue(loginManager, detail)
                )
                .setCustomTargeting(
                    targetKeyProvider.subscriber,
                    Utils.getSubscriberTag(loginManager.userType)
                )
                .setDfpPreview(DeepLinkParam.dfpPreview, "new_zb_app", BuildConfigProvider.isBeta())
                .setAdid(DeepLinkParam.testAdid)
                .setPlid(DeepLinkParam.testPlid)
                .setWelredorTargeting(welredorPageTracker.welredor)
            // When the flag is on, the result of the extra targeting call with the configured key
            // is returned in place of the plain view.
            if (remoteConfigProvider.segmentoConfig.enableAdsTargeting) return bannerView.setSegmentoTargeting(
                alvator,
                remoteConfigProvider.segmentoConfig.adsTargetingKey
            )
            return bannerView
        } else {
            return null
        }
    }
}

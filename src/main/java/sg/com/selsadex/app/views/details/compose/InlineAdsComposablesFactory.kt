/*
 * Builds a configured banner ad view for an article detail page, or returns null when the input is
 * unusable or building throws. A single object holds collaborators injected by Koin.
 * createInlineAd chains setters on a new BannerAdsView, and each setter pairs a targeting key from
 * the key provider with a value. The values come from the article, the login state, Lotame,
 * deep-link test parameters or Welredor. Segmento targeting is added last, and only when remote
 * config enables it.
 */
package sg.com.selsadex.app.views.details.compose

import android.content.Context
import com.google.android.gms.ads.AdSize
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.app.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.deeplink.DeepLinkParam
import sg.com.selsadex.bigbrother.lotame.Lotame
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platform.android.alvator.Alvator
import timber.log.Timber

/**
 * Factory to create instances of composable inline ads
 */
object InlineAdsComposablesFactory : KoinComponent {

    /**
     * These delegates resolve lazily through Koin on first access, so Koin must be started before
     * createInlineAd runs.
     */
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    private val zbAccountManager: ZbAccountManager by inject()
    private val lotame: Lotame by inject()
    private val welredorPageTracker: WelredorPageTracker by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val alvator: Alvator by inject()

    fun createInlineAd(
        context: Context,
        adUnitId: String,
        placementId: String,
        sizes: List<AdSize>,
        detail: BffArticleDetailData,
        sentimentKeywords: String
    ): BannerAdsView? {
        // A blank ad unit id (empty or whitespace only) or an empty size list returns null before
        // any view is created.
        if (adUnitId.isBlank() || sizes.isEmpty()) {
            Timber.w("InlineAd: Invalid adUnitId or sizes")
            return null
        }

        // For example, a publication name "Abc" gives the prefix "abc_", so a documentId "abc_123"
        // is sent as article id "123". Ids without the prefix pass through unchanged.
        val prefix = "${ProductConfig.publication.name.lowercase()}_"
        
        // Any exception thrown while building or targeting the view is logged and turned into
        // null, so callers must handle a missing ad.
        return try {
            BannerAdsView(context)
                .setAdUnitId(adUnitId, placementId)
                .setSizes(sizes)
                .setCustomTargeting(customTargetKeyProvider.getPage(), "article")
                .setCustomTargeting(customTargetKeyProvider.getTags(), Utils.getTagsFromBff(detail.keywords))
                .setCustomTargeting(customTargetKeyProvider.getChannels(), sentimentKeywords)
                .setCustomTargeting(customTargetKeyProvider.getArticleId(), detail.documentId.removePrefix(prefix))
                .setCustomTargeting(customTargetKeyProvider.getContentUrl(), detail.url)
                .setCustomTargeting(customTargetKeyProvider.getDfpCcId(), lotame.getLotameId())
                .setCustomTargeting(customTargetKeyProvider.getPaywallHit(), Utils.getPaywallHitValueForBff(zbAccountManager, detail))
                .setCustomTargeting(
                    customTargetKeyProvider.getSubscriber(),
                    Utils.getSubscriberTag(zbAccountManager.getUserType())
                )
                .setDfpPreview(DeepLinkParam.getDfpPreview(), "new_zb_app", BuildConfigProvider.isBeta())
                .setAdid(DeepLinkParam.getTestAdid())
                .setPlid(DeepLinkParam.getTestPlid())
                .setWelredorTargeting(welredorPageTracker.getWelredor())
                .let {
                    // When Segmento targeting is off, the view from the previous setter is
                    // returned unchanged, which keeps the chain's result type the same.
                    if (remoteConfigProvider.getSegmentoConfig().enableAdsTargeting) {
                        it.setSegmentoTargeting(alvator, remoteConfigProvider.getSegmentoConfig().adsTargetingKey)
                    } else {
                        it
                    }
                }
        } catch (e: Exception) {
            Timber.e(e, "Failed to generate inline ad")
            null
        }
    }
}

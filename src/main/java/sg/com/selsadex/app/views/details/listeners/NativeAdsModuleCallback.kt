/*
 * Loads a banner ad into an article-detail container and keeps it by element id so it can be
 * destroyed later. loadAd builds a BannerAdsView from the ad item's unit, placement and sizes,
 * adds page, article, user and tracking targeting, starts it with begin and stores it in
 * bannerAdViews. destroyAd removes and destroys that entry. When an ad arrives it is wrapped in an
 * inflated layout and added to the container, and the container's measured height is published to
 * heightLiveData. The AdsLoadedListener is told loading finished on success and on failure.
 */
package sg.com.selsadex.app.views.details.listeners

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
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
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.webviewads.AdsLoadedListener
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

open class NativeAdsModuleCallback(private val loginManager: LoginManager,
                                   private val articleDetail: ArticleDetail) : CustomNativeAdsCallback, KoinComponent {

    /**
     * Koin's inject delegates are lazy, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    private val lotame: Lotame by inject()
    private val welredorPageTracker: WelredorPageTracker by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val alvator: Alvator by inject()
    /**
     * Live banners keyed by the ad item's element id; an entry stays here until destroyAd is
     * called with that id.
     */
    private val bannerAdViews = mutableMapOf<String, BannerAdsView>()

    override fun destroyAd(elementId: String) {
        // remove returns null for an unknown or already removed id, so destroy is then skipped and
        // the call does nothing.
        bannerAdViews.remove(elementId)?.destroy()
    }

    override fun loadAd(adItem: ArticleDetailAdItem,
                        adContainer: RelativeLayout,
                        heightLiveData: MutableLiveData<Int>,
                        adsLoadedListener: AdsLoadedListener) {
        val context = adContainer.context
        // The paywall hit value depends on both the login state and the article, and feeds the
        // paywallHit targeting key below.
        val hitValue = Utils.getPaywallHitValue(loginManager, articleDetail)
        // Document ids carry the publication name as prefix, e.g. "<publication>_<id>"
        val publicationName = ProductConfig.publication.name.lowercase() + "_"
        val bannerAd = BannerAdsView(context!!)
                .setAdUnitId(adItem.adsUnitId, adItem.adsPlacementId)
                .setSizes(Utils.getAdsSizesList(adItem.adsSizes))
                .setCustomTargeting(customTargetKeyProvider.page, "article")
                .setCustomTargeting(customTargetKeyProvider.tags, Utils.getTags(articleDetail.keywords))
                .setCustomTargeting(customTargetKeyProvider.channels, articleDetail.sentiment.keywords)
                .setCustomTargeting(customTargetKeyProvider.articleId, articleDetail.documentId.removePrefix(publicationName))
                .setCustomTargeting(customTargetKeyProvider.contentUrl, articleDetail.url)
                .setCustomTargeting(customTargetKeyProvider.dfpCcId, lotame.lotameId)
                .setCustomTargeting(customTargetKeyProvider.paywallHit, hitValue)
                .setCustomTargeting(customTargetKeyProvider.subscriber, Utils.getSubscriberTag(loginManager.userType))
                .setDfpPreview(DeepLinkParam.dfpPreview, "new_zb_app", BuildConfigProvider.isBeta())
                .setAdid(DeepLinkParam.testAdid)
                .setPlid(DeepLinkParam.testPlid)
                .setWelredorTargeting(welredorPageTracker.getWelredor())
                .let {
                    // Segmento targeting is added only when remote config enables it; otherwise
                    // the builder continues unchanged.
                    if (remoteConfigProvider.getSegmentoConfig().enableAdsTargeting) {
                        it.setSegmentoTargeting(
                            alvator,
                            remoteConfigProvider.getSegmentoConfig().adsTargetingKey
                        )
                    } else {
                        it
                    }
                }
                .setOnAdsListener(object : OnAdsListener {
                    override fun onAdLoaded(result: AdManagerAdView) {
                        adsLoadedListener.onAdsLoadedFinished()
                        // Inflated with attachToRoot false so the wrapper is attached once, by the
                        // explicit addView on the container.
                        val adsLayout = LayoutInflater.from(context).inflate(R.layout.item_ads_detail, adContainer, false)
                        adsLayout.findViewById<RelativeLayout>(R.id.adsLayout).addView(result)
                        adContainer.addView(adsLayout)
                        // Deferred with post so the height is read after the container has been
                        // laid out with the new ad view.
                        adContainer.post {
                            heightLiveData.value = adContainer.measuredHeight
                        }
                    }

                    // No view is added and heightLiveData keeps its value; only the finished
                    // signal is sent, so waiters are not left pending.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        adsLoadedListener.onAdsLoadedFinished()
                    }
                })
        // The banner is started before it is recorded, so a later destroyAd for this element id
        // reaches the started view.
        bannerAd.begin()
        bannerAdViews[adItem.elementId] = bannerAd
    }
}

/*
 * Requests a Google Ad Manager banner for one article-detail ad slot and shows it once it loads.
 * The banner is targeted with the article's metadata, the reader's login and subscriber state, a
 * Lotame id and Welredor. loadAd builds and starts a BannerAdsView and stores it under the slot's
 * elementId. The view's listener inflates a wrapper into the given container, sets margins and
 * centering, and publishes the ad height through heightLiveData; success and failure both call
 * onAdsLoadedFinished. destroyAd looks the view up in the shared map, so it only acts on ids that
 * loadAd stored.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.app.views.details.listeners.CustomNativeAdsCallback
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welredor.android.Welredor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkParam
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.webviewads.AdsLoadedListener
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem
import timber.log.Timber

open class NativeAdsModuleCallback(
    private val loginManager: LoginManager,
    private val articleDetail: ArticleDetail
) : CustomNativeAdsCallback, KoinComponent {

    /**
     * Koin resolves these on first access, which happens inside loadAd.
     */
    private val targetKeyProvider: CustomTargetKeyProvider by inject()
    private val lotame: Lotame by inject()
    private val welredor: Welredor by inject()

    /**
     * Holds one banner per elementId; put replaces an earlier entry for the same id.
     */
    val bannerAdsViews: MutableMap<String, BannerAdsView> = mutableMapOf()

    override fun loadAd(
        adItem: ArticleDetailAdItem,
        adContainer: RelativeLayout,
        heightLiveData: MutableLiveData<Int>,
        adsLoadedListener: AdsLoadedListener
    ) {
        val context = adContainer.context
        // Read once per loadAd call, so it reflects the login state at request time.
        val paywallHit = Utils.getPaywallHitValue(loginManager, articleDetail)
        // Article id targeting keeps only digits, so "doc-123-45" becomes "12345"; the preview,
        // adid and plid values come from deep-link parameters.
        val bannerAdsView = BannerAdsView(context)
            .setAdUnitId(adItem.adsUnitId, adItem.adsPlacementId)
            .setSizes(Utils.getAdsSizesList(adItem.adsSizes))
            .setCustomTargeting(targetKeyProvider.page, "article")
            .setCustomTargeting(targetKeyProvider.tags, Utils.getTags(articleDetail.keywords))
            .setCustomTargeting(targetKeyProvider.channels, articleDetail.sentiment.keywords)
            .setCustomTargeting(targetKeyProvider.articleId, articleDetail.documentId.replace("[^0-9]".toRegex(), ""))
            .setCustomTargeting(targetKeyProvider.contentUrl, articleDetail.url)
            .setCustomTargeting(targetKeyProvider.dfpCcId, lotame.getLotameId())
            .setCustomTargeting(targetKeyProvider.paywallHit, paywallHit)
            .setCustomTargeting(targetKeyProvider.subscriber, Utils.getSubscriberTag(loginManager.userType))
            .setDfpPreview(DeepLinkParam.dfpPreview, "new_zb_app", BuildConfigProvider.isBeta())
            .setAdid(DeepLinkParam.testAdid)
            .setPlid(DeepLinkParam.testPlid)
            .setWelredorTargeting(welredor)
            .setOnAdsListener(object : OnAdsListener {
                override fun onAdLoaded(publisherAdView: AdManagerAdView) {
                    // This is signalled before the view is laid out, so listeners run before the
                    // height is published.
                    adsLoadedListener.onAdsLoadedFinished()

                    val inflate = LayoutInflater.from(context)
                    // The parent is passed so the XML layout params resolve, but attach is false
                    // and the view is added explicitly below.
                    val adLayout = inflate.inflate(R.layout.item_ads_detail, adContainer, false)

                    val adsLayout = adLayout.findViewById<RelativeLayout>(R.id.adsLayout)
                    adsLayout.addView(publisherAdView)

                    adContainer.addView(adLayout)

                    val margin8dp = context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
                    // Copies the ad view's existing params and overrides only the top and bottom
                    // margins with the spacing_16dp size.
                    val params = RelativeLayout.LayoutParams(publisherAdView.layoutParams)
                    params.topMargin = margin8dp
                    params.bottomMargin = margin8dp
                    publisherAdView.layoutParams = params

                    adContainer.gravity = Gravity.CENTER

                    // adSize can be null; then only an error is logged and heightLiveData keeps
                    // its previous value.
                    publisherAdView.adSize?.apply {
                        val adHeightInPixel = getHeightInPixels(context)
                        val adWidthInPixel = getWidthInPixels(context)
                        // The scale is computed but the ad height is reported unscaled
                        CustomNativeAdsCallback.calculateScale(
                            adHeightInPixel,
                            adWidthInPixel,
                            (publisherAdView.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
                            (publisherAdView.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0,
                            adContainer.measuredWidth.toFloat()
                        )

                        // Each vertical margin is padded by this spacing: with a 16px margin and
                        // 8px spacing, 24px is passed as both top and bottom, with a scale of 1f.
                        val spacing = context.resources.getDimensionPixelSize(R.dimen.article_detail_ads_spacing)
                        heightLiveData.value = CustomNativeAdsCallback.calculateHeight(
                            adHeightInPixel,
                            ((publisherAdView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + spacing,
                            ((publisherAdView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + spacing,
                            1f,
                            adContainer.resources.displayMetrics.density
                        )
                    } ?: Timber.e("onAdLoaded :: publisherAdView.adSize found null, not calculating ad height")
                }

                // Failure still signals completion; no view is added to the container and no
                // height is published.
                override fun onAdFailedToLoad(error: Int) {
                    adsLoadedListener.onAdsLoadedFinished()
                }
            })
        // Loading starts before the view is stored, keyed by the slot's elementId.
        bannerAdsView.begin()
        bannerAdsViews.put(adItem.elementId, bannerAdsView)
    }

    override fun destroyAd(elementId: String) {
        // An unknown id makes remove return null, so nothing is destroyed.
        bannerAdsViews.remove(elementId)?.destroy()
    }
}

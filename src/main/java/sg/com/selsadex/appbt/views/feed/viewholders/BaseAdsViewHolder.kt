/*
 * Base for feed holders that show a banner ad. bind builds a BannerAdsView from the first card's
 * ad unit, sizes and targeting values and passes it to onAdsListener. The ad request is sent
 * straight away only if setRequestAdsOnBind(true) was called before bind; otherwise the caller
 * must call fireAdRequest later. Targeting keys, the login manager and the welredor client come
 * from Koin injection, and adsView keeps the banner built by the latest bind for fireAdRequest to
 * use.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import android.widget.RelativeLayout
import com.welredor.android.Welredor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkParam
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.composescreen.R
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platformdata.models.cards.CardData
import timber.log.Timber

abstract class BaseAdsViewHolder(
    private val view: View,
    private val page: String,
    private val onAdsListener: OnAdsListener? = null,
) : BaseViewHolder(view), KoinComponent {

    /**
     * This must be set before bind to affect that bind, since bind reads it only once at its end.
     */
    private var requestAdsOnBind = false
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    private val loginManager: LoginManager by inject()
    private val welredor: Welredor by inject()
    val adsLayout: RelativeLayout = view.findViewById(R.id.adsLayout)

    var adsView: BannerAdsView? = null

    override fun bind(list: List<CardData>) {
        // This reads list[0] with no empty check, so an empty list throws here, unlike the
        // list-based bind in BaseCardViewHolder.
        adsView = createBannerAdsView(list[0])
        adsView?.also { adsView -> onAdsListener?.onDestroyBanner(adsView) }

        if (requestAdsOnBind) {
            fireAdRequest()
        }
    }

    fun bindAds(ads: BannerAdsView) {
        ads.setAdsView(adsLayout)
    }

    open fun fireAdRequest() {
        // This does nothing when bind has not yet created a banner, since adsView is still null.
        adsView?.begin()
        Timber.d("Ads: fire ads request: ${adsView?.getAdUnitId()}")
    }

    /**
     * It returns the holder itself so the call can be chained onto construction.
     */
    open fun setRequestAdsOnBind(isRequestAdsOnBind: Boolean): BaseAdsViewHolder = apply {
        requestAdsOnBind = isRequestAdsOnBind
    }

    /**
     * Each call builds a new banner. Targeting combines the card's tags and URL, this holder's
     * page, a subscriber tag from the user type and the deep-link preview and test values.
     * AdsViewHolder extends the result by attaching its own listener.
     */
    open fun createBannerAdsView(cardData: CardData): BannerAdsView = BannerAdsView(view.context)
        .setAdUnitId(cardData.adUnitId, cardData.adPlacementId)
        .setSizes(cardData.sizes)
        .setCustomTargeting(customTargetKeyProvider.tags, cardData.tags)
        .setCustomTargeting(customTargetKeyProvider.page, page)
        .setCustomTargeting(
            customTargetKeyProvider.subscriber,
            Utils.getSubscriberTag(loginManager.userType)
        )
        .setCustomTargeting(customTargetKeyProvider.contentUrl, cardData.url)
        .setDfpPreview(
            DeepLinkParam.dfpPreview,
            "new_zb_app",
            BuildConfigProvider.isBeta()
        )
        .setAdid(DeepLinkParam.testAdid)
        .setPlid(DeepLinkParam.testPlid)
        .setWelredorTargeting(welredor)

    override fun accept(v: ViewHolderVisitor) {
        v.visit(this)
    }
}

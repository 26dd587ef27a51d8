/*
 * Wraps one Ad Manager banner view whose chained setters put targeting into a shared request
 * builder and ad sizes on the view. begin() builds the request and either loads it at once or
 * first asks Prebid for demand for the view's sizes and loads once that returns. On a successful
 * load the ad view is placed centred in the layout given to into(), that layout and the container
 * are made visible, shown is set and the listener is told. On failure the listener gets the error
 * code and a ConstraintLayout container is collapsed. setAdUnitId resets the sizes, so setSizes
 * and the adaptive options must come after it, and destroy releases the view and drops its
 * references.
 */
package sg.com.selsadex.moduleads

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welredor.android.Welredor
import com.welredor.android.ads.addWelredorTargeting
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.TargetingParams
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.moduleads.util.AdsUtils
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.extensions.ads.getUserSegments

class BannerAdsView constructor(context: Context) {

    companion object {
        const val SAMPLE = "/6499/example/banner"

        /**
         * Converts the screen width from pixels to dp, subtracts the side spacing resource and
         * truncates; for example 1080 px at density 2.75 is about 392.7 dp, and with a spacing of
         * 16 that gives 376.
         */
        private fun getAdWidth(view: View): Int {
            val ctx = view.context
            val metrics = AdsUtils.getDisplayMetrics(ctx)
            // Screen width in dp minus the side spacing
            return (metrics.widthPixels / metrics.density - ctx.resources.getInteger(R.integer.ads_side_spacing)).toInt()
        }
    }
    /**
     * Created once in init and set to null by destroy; after that every safe call on it does
     * nothing.
     */
    var adView: AdManagerAdView? = null
    /**
     * Optional outer view that is made visible on load and, only when it is a ConstraintLayout,
     * collapsed on failure.
     */
    private var container: View? = null
    /**
     * Target layout for the loaded ad; if into() was never called, a load still sets shown and
     * notifies the listener but places nothing.
     */
    var layout: RelativeLayout? = null
    /**
     * Only set when setAdUnitId gets a non-empty Prebid id; its presence makes begin fetch Prebid
     * demand before loading.
     */
    var prebidAdUnit: BannerAdUnit? = null
    /**
     * Collects targeting from all setters and is built at each begin call, so targeting added
     * after begin only reaches later loads.
     */
    val requestBuilder = AdManagerAdRequest.Builder()
    var listener: OnAdsListener? = null
     /**
      * Becomes true on the first successful load and is not reset by any code here; isShow returns
      * it.
      */
     var shown = false

    init {
        adView = AdManagerAdView(context.applicationContext)
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                shown = true
                layout?.let { layout ->
                    layout.removeAllViews()
                    layout.gravity = Gravity.CENTER
                    layout.addView(adView)
                    layout.visibility = View.VISIBLE
                    container?.visibility = View.VISIBLE
                }
                listener?.onAdLoaded(adView!!)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener?.onAdFailedToLoad(error.code)
                hideAdsView()
            }

            private fun hideAdsView() {
                /**
                 * Hide the ad frame
                 */
                when (container) {
                    is ConstraintLayout -> (container as ConstraintLayout).maxHeight = 0
                }
            }
        }
    }

    fun setAdid(textAdid: String?): BannerAdsView {
        textAdid?.let {
            requestBuilder.addCustomTargeting("test_adid", textAdid)
        }
        return this
    }

    fun setPlid(textPlid: String?): BannerAdsView {
        textPlid?.let {
            requestBuilder.addCustomTargeting("test_plid", textPlid)
        }
        return this
    }

    fun setCustomTargeting(
        title: String,
        body: String
    ): BannerAdsView {
        requestBuilder.addCustomTargeting(title, body)
        // Only the value, not the key, is also passed to Prebid as a user keyword.
        TargetingParams.addUserKeyword(body)
        return this
    }

    /**
     * @param adsTargetingKey Targeting Name of the Segmento
     * This will set targeting list into ads requestBuilder
     */
    fun setSegmentoTargeting(alvator: Alvator, adsTargetingKey: String): BannerAdsView {
        // The segments are turned into a list so they go through the multi-value overload of
        // addCustomTargeting.
        val segmentoAudiences = alvator.getUserSegments().toList()
        requestBuilder.addCustomTargeting(adsTargetingKey, segmentoAudiences)
        return this
    }

    fun setWelredorTargeting(welredor: Welredor?): BannerAdsView {
        welredor?.let {
            requestBuilder.addWelredorTargeting(it)
        }
        return this
    }

    fun setOnAdsListener(onAdsListener: OnAdsListener): BannerAdsView {
        this.listener = onAdsListener
        return this
    }

    fun into(layout: RelativeLayout): BannerAdsView {
        this.layout = layout
        return this
    }

    fun setSizes(size: List<String>): BannerAdsView {
        val sizes = AdsUtils.parseAdSize(size)
        // An empty parse result leaves the sizes already on the view unchanged.
        if (sizes.isNotEmpty() && adView != null) {
            adView?.setAdSizes(*sizes.toTypedArray())
        }
        return this
    }

    fun enableAnchoredAdaptiveAd(): BannerAdsView {
        adView?.let {
            val size =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(it.context, getAdWidth(it))
            it.setAdSizes(size)
        }
        return this
    }

    fun enableInlineAdaptiveAd(): BannerAdsView {
        adView?.let {
            val size =
                AdSize.getCurrentOrientationBannerAdSizeWithWidth(it.context, getAdWidth(it))
            // The adaptive width size is offered together with the standard banner size.
            it.setAdSizes(size, AdSize.BANNER)
        }
        return this
    }

    fun begin() {
        // The same request object goes to fetchDemand and loadAd, so the targeting Prebid adds to
        // it is sent with the load.
        val packageRequest = requestBuilder.build()
        prebidAdUnit?.let { bannerAdUnit ->
            adView?.adSizes?.forEach { ads_size ->
                if (ads_size.width != 1 || ads_size.height != 1) {
                    bannerAdUnit.addAdditionalSize(ads_size.width, ads_size.height)
                }
            }
            // The ad is loaded in the completion callback whatever result Prebid reports.
            bannerAdUnit.fetchDemand(packageRequest) {
                adView?.loadAd(packageRequest)
            }
        } ?: let {
            adView?.loadAd(packageRequest)
        }
    }

    fun destroy() {
        adView?.destroy()
        // The view is destroyed first and then removed from its parent, which is cast to
        // ViewGroup.
        adView?.let { adView ->
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(this.adView)
            }
        }
        // Clearing the fields stops this object from holding the view, listener and layout after
        // destruction.
        adView = null
        listener = null
        layout = null
    }

    fun setDfpPreview(textPreview: String?, defaultDfpPreview: String, isBetaBuild: Boolean): BannerAdsView {
        val dfpPreview = AdsUtils.getDfpPreview(textPreview, defaultDfpPreview, isBetaBuild)
        // The dfp_preview key is only added when the helper returns a non-null value.
        dfpPreview?.let {
            requestBuilder.addCustomTargeting("dfp_preview", it)
        }
        return this
    }

    /**
     * The id is put into a string template, so the result is "null" once the view has been
     * destroyed.
     */
    fun getAdUnitId() = "${adView?.adUnitId}"

    fun setContainer(adsContainerLayout: View?): BannerAdsView {
        container = adsContainerLayout
        return this
    }

    fun isShow(): Boolean {
        return shown
    }

    /**
     * @param adUnitId Ad unit ID from the DFP account.
     * @param prebidAdUnitId if exist, the mode will change to hybrid mode. if not, will be working as standard ads
     */
    fun setAdUnitId(
        adUnitId: String?,
        prebidAdUnitId: String? = null
    ): BannerAdsView {
        // Every call replaces the view's sizes with these five defaults, overriding any earlier
        // setSizes or adaptive call.
        adView?.setAdSizes(
            AdSize.MEDIUM_RECTANGLE,
            AdSize.LARGE_BANNER,
            AdSize.BANNER,
            AdSize(1, 1),
            AdSize(300, 600)
        )
        adUnitId?.let {
            // An empty id is ignored and the view keeps the unit id it already had.
            if (it.isNotEmpty()) {
                adView?.adUnitId = it
            }
        }

        prebidAdUnitId?.let {
            if (it.isNotEmpty()) {
                // The unit starts with a 0x0 size; begin later adds the real sizes taken from the
                // ad view.
                prebidAdUnit = BannerAdUnit(it, 0, 0)
            }
        }

        return this
    }

    fun getView() = adView

    fun setAdsView(adsLayout: RelativeLayout) {
        adView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeAllViews()
            }
            adsLayout.removeAllViews()
            adsLayout.gravity = Gravity.CENTER
            // Unlike a load, this only moves the view: neither visibility nor shown is changed.
            adsLayout.addView(it)
        }
    }

}

/*
 * Loads one custom-template native ad through the Google Mobile Ads AdLoader and hands it to a
 * subclass to render into a container. Callers chain setters for unit id, template id, container
 * and targeting, then call loadAd. Targeting collects on a single request builder that is created
 * on first use and that loadAd then builds. On success the ad is kept so that destroy can release
 * it. On failure the container is hidden and destroy clears the state.
 */
package sg.com.selsadex.moduleads.nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

abstract class NativeAdsView internal constructor(
    private val context: Context
) {
    /**
     * Read non-null in the success callback of loadAd, so setAdContainer must be called before
     * loadAd; destroy clears it.
     */
    private var adContainer: ViewGroup? = null
    /**
     * lateinit and read in loadAd, so setAdTemplateId must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var adTemplateId: String
    /**
     * lateinit and read by getAdLoaderBuilder during loadAd, so setAdUnitId must run first.
     */
    private lateinit var adUnitId: String
    private var adClickListener: CTAAdsClickListener? = null

    private lateinit var adLoadBuilder: AdLoader.Builder
    /**
     * Kept only so that destroy can release the loaded ad.
     */
    private var adTemplateAd: NativeCustomTemplateAd? = null
    /**
     * Created lazily and shared, so values from addCustomTargeting made before loadAd end up in
     * the request.
     */
    private var adRequestBuilder: AdManagerAdRequest.Builder? = null

    abstract fun displayCustomTemplate(
        context: Context,
        adContainer: ViewGroup,
        adCustomTemplateAd: NativeCustomTemplateAd
    )

    fun loadAd() {
        // A fresh AdLoader.Builder is made on each call, so listeners from earlier loads are not
        // carried over.
        adLoadBuilder = getAdLoaderBuilder()

        adLoadBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                adContainer?.visibility = View.GONE
                destroy()
            }
        })

        adLoadBuilder.forCustomTemplateAd(adTemplateId, { ad ->
            adTemplateAd = ad
            displayCustomTemplate(context, adContainer!!, ad)
        }, null)

        // The shared builder is not reset after building, so a later loadAd sends the same
        // targeting again.
        val adRequest = provideAdRequestBuilder().build()

        adLoadBuilder
            .build()
            .loadAd(adRequest)
    }

    /**
     * Every step is null-aware, so repeated calls leave the fields null without touching a
     * released ad again.
     */
    fun destroy() {
        adTemplateAd?.destroy()
        adTemplateAd = null
        adContainer = null
    }

    /**
     * Returns this for chaining; pairs added with the same key go to the same shared builder.
     */
    fun addCustomTargeting(key: String, value: String) = apply {
        provideAdRequestBuilder()
            .addCustomTargeting(key, value)
    }

    fun provideAdRequestBuilder(): AdManagerAdRequest.Builder {
        // The elvis operator returns the stored builder, or creates one and stores it through
        // also, so all callers share one instance.
        return adRequestBuilder ?: AdManagerAdRequest.Builder()
            .also { requestBuilder ->
                adRequestBuilder = requestBuilder
            }
    }

    /**
     * Strips HTML from a template text field, e.g. "<b>Hi</b>" becomes "Hi", while an empty field
     * yields "".
     */
    fun getAdTextEscapedHtml(adCustomTemplateAd: NativeCustomTemplateAd, variable: String): String {
        return adCustomTemplateAd.getText(variable)
            .let {
                if (it.isNotEmpty()) {
                    HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    ""
                }
            }
    }

    fun setAdUnitId(adUnitId: String) = apply {
        // The qualified this is needed because the parameter shadows the property inside apply.
        this@NativeAdsView.adUnitId = adUnitId
    }

    fun setAdTemplateId(templateId: String) = apply {
        adTemplateId = templateId
    }

    fun setAdsClickListener(listener: CTAAdsClickListener) = apply {
        adClickListener = listener
    }

    fun setAdContainer(adContainer: ViewGroup) = apply {
        this@NativeAdsView.adContainer = adContainer
    }

    fun getAdLoaderBuilder() = AdLoader.Builder(context, adUnitId)

    fun getAdClickListener() = adClickListener

    /**
     * A non-chaining setter that, unlike setAdsClickListener, accepts null to clear the listener.
     */
    fun setAdClickListener(listener: CTAAdsClickListener?) {
        adClickListener = listener
    }
}

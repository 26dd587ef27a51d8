/*
 * Loads an Ad Manager interstitial as a splash ad and serves as its own load callback. Setters put
 * targeting into a shared request builder. begin starts a timeout timer unless in test deeplink
 * mode, checks whether a splash is due from the last shown time in AdsPref, then loads directly or
 * after Prebid demand. A load that arrives in time records the show time, shows the ad and reports
 * SUCCESS, then ADS_CLOSED on dismissal. Failures, the timeout and a skipped splash are reported
 * as error codes; setPrebidAdUnitId must come before setSizes because sizes are only added to an
 * existing Prebid unit.
 */
package sg.com.selsadex.moduleads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.welredor.android.Welredor
import com.welredor.android.ads.addWelredorTargeting
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import org.prebid.mobile.BannerAdUnit
import sg.com.selsadex.moduleads.interfaces.OnSplashAdsListener
import sg.com.selsadex.moduleads.util.AdsPref
import sg.com.selsadex.moduleads.util.AdsUtils
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.extensions.ads.getUserSegments

class SplashAdsView constructor(
    private val activity: Activity,
    private val isBeta: Boolean,
    private val adFrequency: Int,
    private val isSplashEnable: Boolean,
    private val isAdsTestDeeplink: Boolean,
    private val adsPref: AdsPref = AdsPref(activity)
) : AdManagerInterstitialAdLoadCallback() {

    companion object {
        /**
         * Result codes sent to the listener: SUCCESS when the ad is shown and ADS_CLOSED when it
         * is dismissed, both through onAdLoaded.
         */
        const val SUCCESS = 0
        const val ADS_CLOSED = 1
        /**
         * Sent through onAdFailedToLoad both when the timer fires and when the splash is not due.
         */
        const val ERROR_TIME = 999
    }

    private var adUnitId: String = ""
    private var interstitialAd: AdManagerInterstitialAd? = null
    private val requestBuilder = AdManagerAdRequest.Builder()
    /**
     * Beta builds wait up to 20 s for an ad, others 3 s.
     */
    private val timeoutMillis = if (isBeta) 20000L else 3000L
    private var timeoutTimer: Timer? = null
    /**
     * Written on the Timer's background thread and read in onAdLoaded, so it is volatile to make
     * the write visible.
     */
    @Volatile
    private var isTimedOut = false
    private var listener: OnSplashAdsListener? = null
    private var prebidAdUnit: BannerAdUnit? = null

    fun setAdid(textAdid: String?): SplashAdsView {
        textAdid?.let {
            requestBuilder.addCustomTargeting("test_adid", textAdid)
        }
        return this
    }

    fun setPlid(textPlid: String?): SplashAdsView {
        textPlid?.let {
            requestBuilder.addCustomTargeting("test_plid", textPlid)
        }
        return this
    }

    fun setCustomTargeting(
        key: String,
        value: String
    ): SplashAdsView {
        requestBuilder.addCustomTargeting(key, value)
        return this
    }

    fun setOnAdsListener(onAdsListener: OnSplashAdsListener): SplashAdsView {
        this.listener = onAdsListener
        return this
    }

    fun setSizes(size: List<String>): SplashAdsView {
        val sizes = AdsUtils.parseAdSize(size)
        // Sizes only reach the Prebid unit, not the interstitial request; without a Prebid unit
        // nothing happens, and 1x1 sizes are skipped.
        sizes.forEach {
            if (it.width != 1 || it.height != 1) {
                prebidAdUnit?.addAdditionalSize(it.width, it.height)
            }
        }
        return this
    }

    /**
     * @param adsTargetingKey Targeting Name of the Segmento
     * This will set targeting list into ads requestBuilder
     */
    fun setSegmentoTargeting(alvator: Alvator, adsTargetingKey: String): SplashAdsView {
        val segmentoAudiences = alvator.getUserSegments().toList()
        requestBuilder.addCustomTargeting(adsTargetingKey, segmentoAudiences)
        return this
    }

    fun setWelredorTargeting(welredor: Welredor?): SplashAdsView {
        welredor?.let {
            requestBuilder.addWelredorTargeting(it)
        }
        return this
    }

    fun setDfpPreview(textPreview: String?, defaultDfpPreview: String): SplashAdsView {
        val dfpPreview = AdsUtils.getDfpPreview(textPreview, defaultDfpPreview, isBeta)
        dfpPreview?.let {
            requestBuilder.addCustomTargeting("dfp_preview", it)
        }
        return this
    }

    fun setPrebidAdUnitId(prebidAdUnitId: String): SplashAdsView {
        // The 0x0 primary size means the real sizes come only from setSizes.
        prebidAdUnit = BannerAdUnit(prebidAdUnitId, 0, 0)
        return this
    }

    fun setAdUnitId(adUnitId: String): SplashAdsView {
        this.adUnitId = adUnitId
        return this
    }

    fun begin() {
        // In test deeplink mode there is no timer, so the load may take as long as it needs.
        if (!isAdsTestDeeplink) {
            timeoutTimer = Timer()
            timeoutTimer?.schedule(object : TimerTask() {
                // java.util.Timer runs this on a background thread, so the listener is called
                // through the main thread. Nulling the listener stops any later result from being
                // reported.
                override fun run() {
                    // Set at once on the timer thread so that a load finishing before the posted
                    // block runs still sees it.
                    isTimedOut = true
                    activity.runOnUiThread {
                        listener?.onAdFailedToLoad(ERROR_TIME)
                        timeoutTimer = null
                        interstitialAd = null
                        listener = null
                    }
                }
            }, timeoutMillis)
        }

        val adRequest = requestBuilder.build()
        val time = Calendar.getInstance().timeInMillis
        val lastTime = adsPref.getSplashAdsLastRefreshTime()
        // The current time and the last recorded show time, with adFrequency, decide whether a
        // splash is due now.
        val shouldShowSplashAds =
            AdsUtils.shouldShowSplash(isSplashEnable, isBeta, time, lastTime, adFrequency)
        if (shouldShowSplashAds) {
            prebidAdUnit?.run {
                fetchDemand(adRequest) {
                    // Inside run the receiver is the BannerAdUnit, so the outer SplashAdsView is
                    // named to pass it as the load callback.
                    AdManagerInterstitialAd.load(activity, adUnitId, adRequest, this@SplashAdsView)
                } // Fetch demand
            } ?: let {
                AdManagerInterstitialAd.load(activity, adUnitId, adRequest, this)
            }
        } else {
            // When no splash is due the timer is stopped and the caller is told right away.
            timeoutTimer?.cancel()
            listener?.onAdFailedToLoad(ERROR_TIME)
        }
    }

    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
        // Cancelled first so the timer cannot fire while the ad is being shown.
        timeoutTimer?.cancel()
        // A load that arrives after the timeout is dropped and never shown.
        if (isTimedOut) return
        val callback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdLoaded(ADS_CLOSED)
                // Clearing the listener after dismissal stops any further callback.
                listener = null
                interstitialAd = null
            }
        }
        interstitialAd = adManagerInterstitialAd
        interstitialAd?.fullScreenContentCallback = callback
        // The show time is stored only when an ad is actually shown, for the next frequency check.
        adsPref.setSplashAdsLastRefreshTime(Calendar.getInstance().timeInMillis)
        interstitialAd?.show(activity)
        // SUCCESS is reported right after show is called; ADS_CLOSED follows on dismissal.
        listener?.onAdLoaded(SUCCESS)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        timeoutTimer?.cancel()
        // After a timeout the listener is already null, so a late failure is not reported.
        listener?.onAdFailedToLoad(error.code)
    }

}

/*
 * Hosts the Compose search screen in an activity, wiring injected helpers and view models into the
 * SearchScreen callbacks and supplying banner ads on demand. onCreate sets up the podcast, casting
 * and listen-on view models, forwards podcast player visibility changes to the search view model,
 * then renders SearchScreen with the keyword from the launching intent. AdsView shares two maps
 * keyed by AdsData: BannerAdsView objects that request ads, and the AdManagerAdView objects that
 * get drawn. onDestroy destroys the remaining banners and clears both maps.
 */
package sg.com.selsadex.app.views.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.coroutineScope
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.casting.CastingVM
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.deeplink.DeepLinkParam
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.details.PodcastPlayerVisibilityEventVM
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.app.views.search.compose.SearchScreen
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.podcast.viewmodel.ListenOnVM
import sg.com.selsadex.theme.AppTheme
import timber.log.Timber

class SearchActivity2 : BaseActivity(), KoinComponent {

    companion object {
        const val KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD"

        /**
         * The keyword is put into the intent only when non-null; with null, both the view model
         * parameter and the keyword read in onCreate come back null.
         */
        fun startActivity(context: Context, searchKeyword: SearchKeyword? = null) {
            val intent = Intent(context, SearchActivity2::class.java)
            if (searchKeyword != null) {
                intent.putExtra(KEY_SEARCH_KEYWORD, searchKeyword)
            }
            context.startActivity(intent)
        }
    }

    // region Injections properties
    private val activityLauncher:ActivityLauncher by inject()
    private val loginManager: LoginManager by inject()
    private val pushDataManager:PushDataManager by inject()
    private val storageProvider:StorageProvider by inject()
    internal val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val welredorPageTracker: WelredorPageTracker by inject()
    private val alvator: Alvator by inject()
    private val commonErrorHandler: CommonErrorHandler by inject()
    /**
     * The keyword is read from the intent lazily, on first access of searchViewModel, and passed
     * as the Koin parameter; onCreate reads the same extra again for SearchScreen.
     */
    internal val searchViewModel: SearchViewModel2 by inject {
        parametersOf(
            intent?.getParcelableExtra<SearchKeyword>(KEY_SEARCH_KEYWORD)
        )
    }

    // end region

    private val podcastVM: PodcastVM by viewModel()
    private val castingVM: CastingVM by viewModel()
    private val listenOnVM: ListenOnVM by viewModel()
    internal val podcastPlayerVisibilityEventVM: PodcastPlayerVisibilityEventVM by viewModel()

    /**
     * Plain map that Compose does not observe; it marks which AdsData already has a banner whose
     * request has begun, so recompositions of AdsView do not start a second request for an equal
     * AdsData.
     */
    private val bannerViewsByAd: MutableMap<AdsData, BannerAdsView> = mutableMapOf()
    /**
     * A Compose state map, so reads inside derivedStateOf are tracked and a write from onAdLoaded
     * recomposes the ad slot.
     */
    private val adViewsByAd: MutableMap<AdsData, AdManagerAdView> = mutableStateMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        podcastVM.setup()
        castingVM.setup(applicationContext)
        listenOnVM.setup(applicationContext)
        // Each visibility change is forwarded from a coroutine in the lifecycle scope, which is
        // cancelled when the activity's lifecycle is destroyed.
        podcastVM.observePodcastPlayerVisibilityState(this) {
            lifecycle.coroutineScope.launch {
                searchViewModel.updatePodcastPlayerVisibility(it)
            }
        }
        val keyword = intent?.getParcelableExtra<SearchKeyword>(KEY_SEARCH_KEYWORD)
        setContent {
            AppTheme {
                // Navigation requests go through inAppNavigationRuleUseCase with this activity and
                // the fixed label "listing"; ad slots requested by the screen are filled by
                // AdsView.
                SearchScreen(
                    viewModel = searchViewModel,
                    keyword = keyword,
                    fragmentManager = supportFragmentManager,
                    onFinish = ::finish,
                    onNavigateToUrl = { inAppNavigationRuleUseCase.navigate(this, it, "listing") },
                    onTechnicalSupportClick = ::launchFeedbackEmail,
                    onError = ::handleSearchError,
                    adContent = { AdsView(it) }
                )
            }
        }
    }

    /**
     * Banners are destroyed before the maps are cleared, so no BannerAdsView is dropped from the
     * map while still undestroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        podcastVM.removeListener()
        bannerViewsByAd.values.forEach {
            it.destroy()
        }
        bannerViewsByAd.clear()
        adViewsByAd.clear()
    }

    /**
     * A null error is ignored; a non-null one is logged and handed to commonErrorHandler with this
     * activity.
     */
    internal fun handleSearchError(e: Throwable?) {
        if (e != null) {
            Timber.d(">>> handleSearchError: ${e.message}")
            commonErrorHandler.handle(this, e)
        }
    }

    /**
     * The body is built from login, push and storage data; recipients and subject come from string
     * resources.
     */
    private fun launchFeedbackEmail() {
        val feedbackEmailBodyTemplate =
            Utils.getFeedbackEmailBodyTemplate(loginManager, pushDataManager, storageProvider)
        activityLauncher.launchEmailIntent(
            this,
            getString(R.string.settings_email_feedback_recipients),
            resources.getString(R.string.cs_email_subject),
            feedbackEmailBodyTemplate
        )
    }

    /**
     * Renders the banner for one AdsData, creating and starting its request on first use and
     * drawing the AdManagerAdView once one is in adViewsByAd.
     */
    @Composable
    fun AdsView(
        adsData: AdsData,
        modifier: Modifier = Modifier,
    ) {
        // Runs only when no banner is stored for this AdsData. After a failed load removed the
        // banner, a view stored earlier from getView may still be in adViewsByAd, so it is dropped
        // before a new request starts the next time AdsView composes for that AdsData.
        if (!bannerViewsByAd.containsKey(adsData)) {
            adViewsByAd.remove(adsData)
            val bannerAdsView = BannerAdsView(this@SearchActivity2)
            bannerAdsView.apply {
                setAdUnitId(adsData.adUnitId)
                setSizes(adsData.adSizes)
                setCustomTargeting(
                    customTargetKeyProvider.tags, adsData.tags
                )
                setCustomTargeting(
                    customTargetKeyProvider.page, adsData.page
                )
                setCustomTargeting(
                    customTargetKeyProvider.subscriber,
                    Utils.getSubscriberTag(loginManager.userType)
                )
                setDfpPreview(
                    DeepLinkParam.dfpPreview,
                    "new_zb_app",
                    BuildConfigProvider.isBeta()
                )
                setAdid(DeepLinkParam.testAdid)
                setPlid(DeepLinkParam.testPlid)
                // Segmento targeting is added on the result of setWelredorTargeting, and only when
                // the remote config enables ads targeting.
                setWelredorTargeting(welredorPageTracker.welredor).apply {
                    if (remoteConfigProvider.segmentoConfig.enableAdsTargeting) {
                        setSegmentoTargeting(
                            alvator, remoteConfigProvider.segmentoConfig.adsTargetingKey
                        )
                    }
                }

                setOnAdsListener(object : OnAdsListener {
                    override fun onAdLoaded(result: AdManagerAdView) {
                        Timber.d(">>> SearchActivity2 AdsView onAdLoaded")
                        super.onAdLoaded(result)
                        // Records the loaded view in the map. The adView state below observes
                        // this map, so the loaded view is shown once it arrives.
                        adViewsByAd[adsData] = result
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        Timber.d(">>> SearchActivity2 AdsView onAdFailedToLoad errorCode $errorCode")
                        super.onAdFailedToLoad(errorCode)
                        // The banner is destroyed and unregistered, so a later composition for the
                        // same AdsData builds a new one.
                        bannerViewsByAd.remove(adsData)?.destroy()
                    }
                })

                begin()
            }

            // The banner is stored after begin(); if getView already returns a view it is stored
            // at once, so it can render without waiting for onAdLoaded.
            bannerViewsByAd[adsData] = bannerAdsView
            val adView = bannerAdsView.getView()
            if (adView != null) {
                adViewsByAd[adsData] = adView
            }
        }
        // Keyed by adsData so a different AdsData gets its own derived state rather than reading
        // the previous slot's view.
        val adView = remember(adsData) {
            derivedStateOf { adViewsByAd[adsData] }
        }

        // Cleanup happens only when the activity is finishing or destroyed; when a slot merely
        // leaves composition, its banner and view stay in the maps and are reused without a new
        // request if the same AdsData composes again.
        DisposableEffect(adsData) {
            onDispose {
                val bannerAdsView = bannerViewsByAd[adsData]
                if (bannerAdsView != null) {
                    if (isDestroyed || isFinishing) {
                        bannerAdsView.destroy()
                        bannerViewsByAd.remove(adsData)
                        adViewsByAd.remove(adsData)
                    }
                }
            }
        }

        // Nothing is drawn until a view exists; the factory hands back the cached view instance,
        // with 16 dp vertical padding at full width.
        adView.value?.let { adManagerAdView ->
            val contentModifier = modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
            AndroidView(
                factory = { adManagerAdView },
                modifier = contentModifier,
            )
        }
    }

}

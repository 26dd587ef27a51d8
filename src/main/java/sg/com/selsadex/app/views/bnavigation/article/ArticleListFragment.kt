/*
 * Hosts a Compose article list for one section, which is read from the fragment arguments, and
 * supplies it with click handlers and banner ad views. Ads are built on demand. Two maps keyed by
 * AdsData keep the live banner and the Android view to show for it. onCreateView reuses one
 * ComposeView until onDestroyView releases it, destroys every banner and clears both maps.
 * onResume asks the view model to send analytics.
 */
package sg.com.selsadex.app.views.bnavigation.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.source.remote.Section2 as Section
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.deeplink.DeepLinkParam
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.alvator.Alvator
import timber.log.Timber

class ArticleListFragment : BaseFragment(), KoinComponent {
    /**
     * Stays false until the first onResume has sent analytics.
     */
    private var hasResumed: Boolean = false
    /**
     * Created once in onCreateView and set back to null in onDestroyView, so a recreated view gets
     * fresh content.
     */
    var composeView: ComposeView? = null
    /**
     * Koin passes this fragment as a parameter to the view model's definition.
     */
    internal val articleListViewModel: ArticleListViewModel by viewModel(parameters = {
        parametersOf(this)
    })
    private val activityLauncher: ActivityLauncher by inject()
    private val loginManager: LoginManager by inject()
    private val pushDataManager: PushDataManager by inject()
    private val storageProvider: StorageProvider by inject()
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    private val commonErrorHandler: CommonErrorHandler by inject()
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    private val welredorPageTracker: WelredorPageTracker by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val alvator: Alvator by inject()

    /**
     * Entries are matched by AdsData equality. A key present here means a banner exists and has
     * not failed or been destroyed.
     */
    private val bannerMap = mutableMapOf<AdsData, BannerAdsView>()
    /**
     * Holds the view to render for each AdsData: first the banner's own view, then the loaded
     * AdManagerAdView once onAdLoaded fires.
     */
    private val adsMap = mutableMapOf<AdsData, AdManagerAdView>()

    @Composable
    fun AdsView(
        adsData: AdsData,
        modifier: Modifier = Modifier
    ) {
        // Missing banner means a first request or a failed one, so any stale view entry is dropped
        // before a new banner is built and registered.
        if (!bannerMap.containsKey(adsData)) {
            adsMap.remove(adsData)
            bannerMap[adsData] = generateAdsView(adsData)
        }

        // The state takes the adsMap value present when this adsData is first remembered. Later
        // writes to the plain map are not observed by Compose.
        val nativeView = remember(adsData) {
            mutableStateOf(adsMap[adsData])
        }

        // Nothing is drawn while no view is stored for this adsData.
        nativeView.value?.let { adView ->
            AndroidView(
                modifier = modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                factory = {
                    adView
                }
            )
        }
    }

    /**
     * Configures a banner with unit id, sizes and targeting, starts it, stores its view, and
     * returns it for the caller to keep in bannerMap.
     */
    private fun generateAdsView(
        adsData: AdsData
    ): BannerAdsView {
        val bannerAdsView = BannerAdsView(requireContext())
        bannerAdsView.setAdUnitId(adsData.adUnitId)
        bannerAdsView.setSizes(adsData.adSizes)
        // The three custom targeting keys come from the provider: the ad's tags, its page, and a
        // subscriber tag derived from the logged-in user type.
        bannerAdsView.setCustomTargeting(
            customTargetKeyProvider.tags,
            adsData.tags
        )
        bannerAdsView.setCustomTargeting(
            customTargetKeyProvider.page,
            adsData.page
        )
        bannerAdsView.setCustomTargeting(
            customTargetKeyProvider.subscriber,
            Utils.getSubscriberTag(loginManager.userType)
        )
        // Preview settings combine a deep-link value, a fixed app label and whether the build is
        // beta. The test ad and placement ids below also come from deep-link params.
        bannerAdsView.setDfpPreview(
            DeepLinkParam.getDfpPreview(),
            "new_zb_app",
            BuildConfigProvider.isBeta()
        )
        bannerAdsView.setAdid(DeepLinkParam.getTestAdid())
        bannerAdsView.setPlid(DeepLinkParam.getTestPlid())
        bannerAdsView.setWelredorTargeting(welredorPageTracker.welredor).also {
            // Segmento targeting is added only when remote config enables it; Welredor targeting
            // is always set.
            if (remoteConfigProvider.getSegmentoConfig().enableAdsTargeting) {
                it.setSegmentoTargeting(
                    alvator,
                    remoteConfigProvider.getSegmentoConfig().adsTargetingKey
                )
            }
        }

        bannerAdsView.setOnAdsListener(object : OnAdsListener {
            override fun onAdLoaded(result: AdManagerAdView) {
                Timber.d("AdsView onAdLoaded")
                super.onAdLoaded(result)
                adsMap[adsData] = result
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Timber.d("AdsView onAdFailedToLoad errorCode $errorCode")
                super.onAdFailedToLoad(errorCode)
                // Only the banner is destroyed and forgotten; its adsMap entry stays. The next AdsView
                // call for this adsData then takes the rebuild path, which also clears that entry.
                bannerMap.remove(adsData)?.destroy()
            }
        })
        bannerAdsView.begin()
        // Stored right after begin so AdsView has a view to show before loading completes.
        adsMap[adsData] = bannerAdsView.view
        return bannerAdsView
    }

    /**
     * The email body is built from login, push and storage state. Recipients and subject come from
     * string resources.
     */
    private fun launchFeedbackEmail() {
        val feedbackEmailBodyTemplate = Utils.getFeedbackEmailBodyTemplate(
            loginManager,
            pushDataManager,
            storageProvider
        )
        activityLauncher.launchEmailIntent(
            requireContext(),
            requireContext().getString(R.string.settings_email_feedback_recipients),
            requireContext().resources.getString(R.string.cs_email_subject),
            feedbackEmailBodyTemplate
        )
    }

    internal fun onArticleItemClicked(item: ArticleListItem) {
        // External articles are opened through the in-app navigation rules
        if (item.externalUrl.isNotEmpty()) {
            inAppNavigationRuleUseCase.navigate(requireContext(), item.externalUrl)
            return
        }
        // Opens the detail screen with the tapped id, the view model's full article info list and
        // the LISTING source value.
        activityLauncher.launchArticleDetail(
            requireContext(),
            item.id,
            articleListViewModel.getAllArticlesInArticleInfo(),
            From.LISTING.value
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        if (composeView == null) {
            Timber.d("onCreateView composeView is null")

            // If arguments are missing or hold no section, the ComposeView is returned with no
            // content set.
            composeView = ComposeView(requireContext()).also { compose ->
                arguments?.let { bundle ->
                    val section =
                        BundleCompat.getParcelable(bundle, KEY_SECTION, Section::class.java)
                    if (section != null) {
                        compose.setContent {
                            ArticleListSetContent(
                                articleListViewModel = articleListViewModel,
                                composeView = compose,
                                section = section,
                                commonErrorHandler = commonErrorHandler,
                                onArticleItemClicked = { item ->
                                    onArticleItemClicked(item)
                                },
                                onFeedbackClicked = {
                                    launchFeedbackEmail()
                                },
                                adsView = { adsData, modifier ->
                                    AdsView(adsData, modifier)
                                }
                            )
                        }
                    }
                }
            }
        }
        // Non-null here because the branch above assigns it whenever it was null.
        return composeView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
        // Each banner is destroyed before the map is cleared. Clearing adsMap too makes every
        // AdsData take the rebuild path in the next view.
        bannerMap.apply {
            for (banner in values) {
                banner.destroy()
            }
            clear()
        }
        adsMap.clear()
    }

    override fun onResume() {
        super.onResume()

        // Send analytics on the first resume, and afterwards only while visible
        if (!isVisible && hasResumed) return

        articleListViewModel.sendAnalytic()

        hasResumed = true
    }

    companion object {
        const val KEY_SECTION = "key_section"

        /**
         * Stores the section under the key that onCreateView reads with BundleCompat.getParcelable
         * as a Section.
         */
        fun getBundle(section: Section): Bundle {
            return bundleOf(KEY_SECTION to section)
        }
    }
}

/*
 * Runs a WebView screen. It inflates the layout, wires the toolbar and the back/forward bar, and
 * turns WebViewState changes into page loads, titles and an error overlay. onStateChange is the
 * hub: a Prepare state passes a gamification host check, then loadWebPage sets up the WebView and
 * loads the address, and Loaded marks the page as seen and refreshes the navigation bar. The
 * nullable binding and fragment fields hold the shared state, so inflate must run before any
 * member that uses binding!!, and setup must run before sharing, login or attaching the JavaScript
 * bridges. A login request saves the target address and sets a flag, and the next onResume replays
 * that Prepare state once.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import java.net.UnknownHostException

import kotlin.Lazy

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.repository.GamificationRewardRepository
import sg.com.selsadex.app.databinding.FragmentZbbrowserBinding
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.views.error.GenericErrorMessagePage
import sg.com.selsadex.app.model.ClickReferenceFrom
import sg.com.selsadex.app.utils.FileUtils
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.webView.WebViewCallback
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.usecase.WebAppInterface
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

import timber.log.Timber

/**
 * Every injected dependency is a Koin Lazy, so each one is resolved on its first .value access
 * rather than when the view is built.
 */
class ZBBrowserFragmentViewImpl(private val remoteConfigProvider: RemoteConfigProvider) :
    ZBBrowserFragmentView,
    ZBBrowserJavascriptCallback,
    KoinComponent {

    /**
     * Receives close-button clicks from inflate and forwards them to whatever listener
     * setZBBrowserViewListener installed.
     */
    private val callback: ZBBrowserFragmentViewCallback = ZBBrowserFragmentViewCallback()

    /**
     * Null before inflate and after dispose. Members using binding?. do nothing then, while those
     * using binding!! throw.
     */
    internal var binding: FragmentZbbrowserBinding? = null
    private var fragment: BaseFragment? = null
    /**
     * Holds the last Prepare state. loginDuiba swaps in a new URL but keeps its remoteConfigValue,
     * so the replay after login reuses the same tab config.
     */
    internal var prepareState: WebViewState.Prepare? = null
    /**
     * Set on the first Loaded state and never cleared here. Before that, showErrorPage does not
     * pass UnknownHostException to the common handler.
     */
    private var hasLoadedPage: Boolean = false
    /**
     * Becomes true once loadWebPage gets a null or empty URL and is never reset. After that,
     * Loading no longer clears the title and Loaded no longer replaces it.
     */
    private var isDynamicTab: Boolean = false
    internal val activityLauncher: Lazy<ActivityLauncher> = inject<ActivityLauncher>()
    internal val loginManager: Lazy<LoginManager> = inject<LoginManager>()
    /**
     * Set when login is launched and consumed by the next onResume, so the stored page is reloaded
     * only once.
     */
    private var pendingLoginRedirect: Boolean = false

    internal val pushDataManager: Lazy<PushDataManager> = inject<PushDataManager>()
    internal val storageProvider: Lazy<StorageProvider> = inject<StorageProvider>()
    private val commonErrorHandler: Lazy<CommonErrorHandler> = inject<CommonErrorHandler>()
    private val gamificationRewardRepository: Lazy<GamificationRewardRepository> =
        inject<GamificationRewardRepository>()
    private val dialogFactory: Lazy<DialogFactory> = inject<DialogFactory>()


    /**
     * Does nothing when no fragment is attached. The loading dialog is dismissed on success and
     * failure alike; failure also shows the exception message as a long toast.
     */
    override fun shareImage(imageUrl: String, text: String) {
        fragment?.run {
            val context = requireContext()
            showFullscreenLoading(context)

            FileUtils.downloadImageAndShare(
                context,
                imageUrl,
                text,
                object : FileUtils.DownloadImageAndShareListener {
                    override fun onImageDownloadSuccess() {
                        fullscreenLoadingDialog?.dismiss()
                    }

                    override fun onImageDownloadFailed(exception: Exception) {
                        fullscreenLoadingDialog?.dismiss()
                        Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
                            .also {
                                Timber.e("shareImage $exception")
                            }
                    }
                })
        }
    }

    private val analyticManager: Lazy<ZBBrowserAnalyticManager> = inject<ZBBrowserAnalyticManager>()

    /**
     * Called right after a refresh starts. With no network it ends the refresh spinner at once and
     * passes an UnknownHostException to the common handler, instead of waiting for the reload to
     * fail.
     */
    private fun checkNetworkOnRefresh() {
        binding?.run {
            val context = root.context
            if (!context.isNetworkAvailable()) {
                smartRefreshLayout.finishRefresh(true)
                commonErrorHandler.value.handle(root.context, UnknownHostException())
            }
        }
    }

    /**
     * refresh() fires the listener set in inflate, which reloads the WebView. The network check
     * then cancels the spinner if offline.
     */
    internal fun onRefreshButtonPressed() {
        binding?.run {
            smartRefreshLayout.refresh()
            updateBottomBarUI()
            checkNetworkOnRefresh()
        }
    }

    override fun applyContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding!!.root.setPadding(left, top, right, bottom)
    }

    /**
     * A null or empty url means a dynamic tab: the title and address come from the remote config
     * navigation item named by remoteConfigValue. For example, url "" with remoteConfigValue null
     * gives itemModel null, so mUrl is null and nothing is loaded.
     */
    internal fun loadWebPage(url: String?, remoteConfigValue: String?, isWebLogin: Boolean) {
        binding?.run {
            val mUrl: String?
            if (url == null || url.isEmpty()) {
                isDynamicTab = true
                val itemModel = remoteConfigValue?.let {
                    remoteConfigProvider.getNavigationItem(it)
                }
                setTitleText(ZBBrowserSource.DYNAMIC_TAB, itemModel?.title)
                mUrl = itemModel?.url
                // When the item or its url is missing, toString() sends the text "null" to
                // analytics.
                analyticManager.value.sendScreenViewEvent(itemModel?.url.toString(), ClickReferenceFrom.BOTTOM_NAV_BAR.value)
            } else {
                mUrl = url
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            // The client is rebuilt on every call, so it always carries the current isDynamicTab
            // and isWebLogin values.
            webView.webViewClient = ZBBrowserWebViewClient(
                this@ZBBrowserFragmentViewImpl,
                isDynamicTab,
                isWebLogin,
                smartRefreshLayout
            )

            // Without a fragment, the chrome client and the bridges are not attached. The same
            // interface type is registered under both "android" and "_zbnative", and
            // WebAppInterface under "Android".
            fragment?.run {
                webView.webChromeClient = ZBBrowserChromeClient(this@ZBBrowserFragmentViewImpl, root, this.viewLifecycleOwner)
                webView.addJavascriptInterface(WebAppInterface(WebViewCallback(this)), "Android")
                webView.addJavascriptInterface(ZBBrowserJavascriptInterface(this@ZBBrowserFragmentViewImpl), "android")
                webView.addJavascriptInterface(ZBBrowserJavascriptInterface(this@ZBBrowserFragmentViewImpl), "_zbnative")
            }

            mUrl?.let {
                Timber.d(">>> ZBBrowser loadUrl $it")

                webView.loadUrl(it)
            }
        }
    }

    private var fullscreenLoadingDialog: Dialog? = null

    /**
     * The dialog is created only once and reused, so it stays tied to the context passed on the
     * first call.
     */
    internal fun showFullscreenLoading(context: Context) {

        if (fullscreenLoadingDialog == null) {
            fullscreenLoadingDialog =
                dialogFactory.value.create(context, DialogFactory.Type.FULLSCREEN_LOADING, emptyArray())
        }
        fullscreenLoadingDialog?.show()
    }

    internal fun dismissFullscreenLoadingDialog() {
        fullscreenLoadingDialog?.dismiss()
    }

    /**
     * Returns false when the view is not inflated.
     */
    override fun canGoBack(): Boolean {
        binding?.apply {
            return webView.canGoBack()
        }
        return false
    }

    /**
     * Drops only the fragment reference. The binding and WebView stay alive until dispose.
     */
    override fun clear() {
        fragment = null
    }

    /**
     * The error overlay is shown for every exception. The extra handler report happens only for
     * UnknownHostException after a page has loaded.
     */
    internal fun showErrorPage(exception: Exception) {
        binding?.run {

            // The network error is only reported once a page has been loaded before
            if (hasLoadedPage && exception is UnknownHostException) {
                commonErrorHandler.value.handle(root.context, exception)
            }

            genericErrorPage.setContent {
                GenericErrorMessagePage(
                    FragmentActionFunction(this, this@ZBBrowserFragmentViewImpl),
                    FragmentActionFunction(this@ZBBrowserFragmentViewImpl, this),
                    errorMessage = exception.message,
                )
            }

            genericErrorPage.visibility = View.VISIBLE
        }
    }

    /**
     * The WebView is destroyed before the binding is cleared. A second call throws, because
     * binding is then null.
     */
    override fun dispose() {
        binding!!.webView.destroy()
        binding = null
    }

    override fun goBack() {
        binding?.let {
            it.webView?.goBack()
        }
    }

    override fun hideAppBar() {
        binding!!.appBar.visibility = View.GONE
    }

    /**
     * The binding is created with attachToRoot false, and the caller attaches the returned root.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZbbrowserBinding.inflate(inflater, container, false)

        binding!!.toolbarTop.btnBack.setOnClickListener(callback)
        binding!!.toolbarTop.btnRefresh.setOnClickListener { onRefreshButtonPressed() }
        binding!!.toolbarTop.btnShare.setOnClickListener {
            // Offers the page's address to the share sheet, as the custom tabs' share button does.
            binding?.webView?.url?.let { url ->
                it.context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))
            }
        }
        binding!!.toolbarBottom.btnLeft.setOnClickListener { binding!!.webView.goBack() }
        binding!!.toolbarBottom.btnRight.setOnClickListener { binding!!.webView.goForward() }
        // Pull to refresh and the refresh button both end up here, reloading the current page.
        binding!!.smartRefreshLayout.setOnRefreshListener { binding?.webView?.reload() }
        binding!!.webView.setParentSmartRefreshLayout(binding!!.smartRefreshLayout)

        // A freshly inflated WebView has no history, so this hides the bottom bar at first.
        updateBottomBarUI()

        return binding!!.root
    }

    /**
     * Remembers the requested URL so onResume can load it after the login screen returns. Nothing
     * happens without a fragment.
     */
    override fun loginDuiba(url: String) {
        fragment?.run {
            pendingLoginRedirect = true
            prepareState = WebViewState.Prepare(url, prepareState?.remoteConfigValue)
            activityLauncher.value.launchLoginActivity(requireContext())
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        binding?.run {
            webView.restoreState(savedInstanceState)
            updateBottomBarUI()
        }
    }

    /**
     * Runs the pending Prepare state only when login was launched from loginDuiba, and clears the
     * flag first.
     */
    override fun onResume() {
        if (pendingLoginRedirect) {
            pendingLoginRedirect = false
            prepareState?.run {
                onStateChange(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding?.webView?.saveState(outState)
    }

    /**
     * Loading, Loaded and Error states only update the UI. Only Prepare starts a page load, either
     * directly or through the reward-URL handling.
     */
    override fun onStateChange(state: WebViewState) {
        when (state) {
            is WebViewState.Prepare -> {
                prepareState = state
                val url = state.url
                // A reward url is one whose host matches the gamification host
                val isGamificationRewardUrl = if (remoteConfigProvider.gamificationConfig.enabled) {
                    val host = remoteConfigProvider.gamificationConfig.host
                    try {
                        Uri.parse(url).host == host
                    } catch (e: Exception) {
                        Timber.e("isGamificationRewardUrl $e")
                        false
                    }
                } else {
                    false
                }
                if (isGamificationRewardUrl) {
                    handleGamificationRewardUrl(url, state.remoteConfigValue)
                } else {
                    loadWebPage(state.url, state.remoteConfigValue, false)
                }
            }

            is WebViewState.Loading -> {
                // Dynamic tabs keep their config title, so only other tabs clear the title while a
                // page loads.
                if (!isDynamicTab) {
                    resetTitleText()
                }
            }

            is WebViewState.Loaded -> {
                val title = state.title
                binding?.run {
                    // Showing the WebView and updating the bar here makes back/forward match the
                    // history of the page just loaded.
                    hasLoadedPage = true
                    webView.visibility = View.VISIBLE
                    if (!isDynamicTab) {
                        setTitleText(ZBBrowserSource.DEFAULT, title)
                    }
                    updateBottomBarUI()
                }
            }

            is WebViewState.Error -> {
                showErrorPage(state.exception)
            }
            else -> {}
        }
    }

    /**
     * Clearing ellipsize stops any marquee started by an earlier setTitleText.
     */
    override fun resetTitleText() {
        binding!!.toolbarTop.title.text = ""
        binding!!.toolbarTop.title.ellipsize = null
    }

    override fun setTitleText(source: ZBBrowserSource, title: String?) {
        // Both branches pass the title through unchanged, so the source has no effect on the text
        // shown.
        val titleText = when (source) {
            ZBBrowserSource.DYNAMIC_TAB -> {
                title
            }

            else -> title
        }
        binding!!.toolbarTop.title.text = titleText

        // The marquee starts three seconds later. binding?. guards against the view being disposed
        // before then.
        binding!!.toolbarTop.title.postDelayed(
            {
                binding?.toolbarTop?.title?.run {
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isSelected = true
                }
            }, 3000L
        )
    }

    override fun setTitleVisibility(show: Boolean) {
        binding!!.toolbarTop.title.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setZBBrowserViewListener(listener: ZBBrowserFragmentViewListener) {
        callback.setListener(listener)
    }

    override fun setup(fragment: BaseFragment) {
        this.fragment = fragment
    }

    override fun showCloseButton(show: Boolean) {
        binding!!.toolbarTop.btnBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showRefreshButton(show: Boolean) {
        binding!!.toolbarTop.btnRefresh.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showShareButton(show: Boolean) {
        binding!!.toolbarTop.btnShare.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Google users get the IAP error page, logged-in users open the reward url,
     * everyone else is sent to the intro page with the reward url attached.
     */
    private fun handleGamificationRewardUrl(url: String?, remoteConfigValue: String?) {
        // The checks run in order: Google users always get the IAP error page, whatever the url
        // is.
        Timber.d(">>> ZBBrowser handleGamificationRewardUrl url $url")
        if (loginManager.value.userSession.isGoogleUser) {
            val iapErrorPage = remoteConfigProvider.gamificationConfig.iapErrorPage
            Timber.d(">>> ZBBrowser handleGamificationRewardUrl IAP page $iapErrorPage")
            loadWebPage(iapErrorPage, remoteConfigValue, false)
        } else {
            if (loginManager.value.isUserLoggedIn() && !url.isNullOrEmpty()) {
                fragment?.run {
                    // The load is posted to the fragment's lifecycleScope, so without a fragment a
                    // logged-in user gets no page.
                    this.lifecycleScope.launch {
                        loadWebPage(url, remoteConfigValue, false)
                    }
                }
            } else {
                // The reward address is URL-encoded into a url query parameter on the configured
                // intro page.
                val param = "?url=${Uri.encode(url)}"
                val fullUrl = remoteConfigProvider.gamificationConfig.introPage + param
                loadWebPage(fullUrl, remoteConfigValue, false)
            }
        }
    }

    /**
     * The bar is hidden when history allows neither back nor forward. Otherwise each arrow shows
     * its enabled or disabled icon on its own.
     */
    override fun updateBottomBarUI() {
        binding?.let {
            val canGoBack = it.webView.canGoBack()
            val canGoForward = it.webView.canGoForward()
            it.toolbarBottom.bottomBar.visibility = when (canGoBack || canGoForward) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            it.toolbarBottom.btnLeft.setImageResource(
                when (canGoBack) {
                    true -> R.drawable.ic_left_url_enable
                    else -> R.drawable.ic_left_url_disable
                }
            )
            it.toolbarBottom.btnRight.setImageResource(
                when (canGoForward) {
                    true -> R.drawable.ic_right_url_enable
                    else -> R.drawable.ic_right_url_disable
                }
            )
        }
    }
}

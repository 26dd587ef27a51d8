/*
 * Renders the web screen and reacts to states pushed by the fragment. On Prepare it resolves the
 * URL, either from the state or from a remote-config navigation item that also supplies the title.
 * It then enables JavaScript and picks a page client based on the URL text. It installs the chrome
 * client and a JavaScript bridge when a fragment is attached, loads the page, and allows
 * algorithmic darkening. Error shows the error message in place of the page; every other state
 * restores the page. Methods that touch the root view do nothing while it is null, before inflate
 * or after dispose.
 */
package sg.com.selsadex.appbt.views.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.appbar.AppBarLayout
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.views.details.ArticleUrlWebViewClient
import sg.com.selsadex.appbt.views.details.fragments.CustomChromeClient
import sg.com.selsadex.appbt.views.webView.listeners.WebViewFragmentViewCallback
import sg.com.selsadex.appbt.views.webView.listeners.WebViewFragmentViewListener
import sg.com.selsadex.appbt.views.webView.usecase.WebAppInterface

class WebViewFragmentViewImpl(
    private val remoteConfigProvider: RemoteConfigProvider
) : WebViewFragmentView {
    private var rootView: View? = null
    private var fragment: BaseFragment? = null
    /**
     * One callback serves as the back-button click handler for the view's whole life; each call to
     * setOnWebViewFragmentViewListener replaces only its listener.
     */
    private val callback = WebViewFragmentViewCallback()

    override fun hideAppBar() {
        rootView?.findViewById<AppBarLayout>(R.id.appBar)?.visibility = View.GONE
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_web_view, container, false)
        rootView?.findViewById<AppCompatImageButton>(R.id.btnBack)?.setOnClickListener(callback)
        return rootView
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onStateChange(state: WebViewState) {
        when (state) {
            is WebViewState.Prepare -> {
                var url = state.url
                // The local copy gives a non-null root view for the whole branch; before inflation
                // Prepare is dropped.
                val rootView = rootView ?: return
                // Example: with URL "" and remote config value "x", getNavigationItem("x")
                // supplies both URL and title. With a null value the URL becomes null and nothing
                // loads.
                if (url.isNullOrEmpty()) {
                    val remoteConfigValue = state.remoteConfigValue
                    val navigationItem = remoteConfigValue?.let { remoteConfigProvider.getNavigationItem(it) }
                    url = navigationItem?.url
                    navigationItem?.title?.let {
                        rootView.findViewById<GambitTextView>(R.id.title).text = it
                    }
                }

                val webView = rootView.findViewById<WebView>(R.id.webView)
                webView.settings.javaScriptEnabled = true

                url?.let {
                    // A URL containing "sgx_stocks" gets a plain WebViewClient; any other URL gets
                    // the article client bound to this view. With no URL, the client is left
                    // unchanged.
                    webView.webViewClient = if (it.contains("sgx_stocks")) {
                        WebViewClient()
                    } else {
                        ArticleUrlWebViewClient(this@WebViewFragmentViewImpl)
                    }
                }

                fragment?.let { fm ->
                    webView.webChromeClient = CustomChromeClient(webView.rootView, fm)
                    val webCallback = WebViewCallback(fm)
                    // Page scripts reach WebAppInterface under the name "Android", and their calls
                    // are forwarded through a WebViewCallback built on the attached fragment.
                    webView.addJavascriptInterface(WebAppInterface(webCallback), "Android")
                }

                // Loading comes after the clients are installed, so the first navigation already
                // passes through them.
                url?.let { webView.loadUrl(it) }

                // The feature depends on the installed WebView, and setting it where unsupported
                // throws, so it is checked at runtime.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                        rootView.findViewById<WebView>(R.id.webView).settings, true
                    )
                }
            }

            is WebViewState.Error -> {
                rootView?.apply {
                    findViewById<View>(R.id.errorMessage).visibility = View.VISIBLE
                    findViewById<WebView>(R.id.webView).visibility = View.GONE
                }
            }

            else -> {
                rootView?.apply {
                    findViewById<View>(R.id.errorMessage).visibility = View.GONE
                    findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setOnWebViewFragmentViewListener(listener: WebViewFragmentViewListener) {
        callback.setListener(listener)
    }

    override fun setTitle(title: String) {
        rootView?.findViewById<GambitTextView>(R.id.title)?.text = title
    }

    override fun setup(fragment: BaseFragment) {
        this.fragment = fragment
    }

    override fun clear() {
        this.fragment = null
    }

    override fun dispose() {
        // Loading is stopped before the WebView is destroyed; dropping the root view turns later
        // view calls into no-ops.
        rootView?.findViewById<WebView>(R.id.webView)?.apply {
            stopLoading()
            destroy()
        }
        this.rootView = null
    }

    override fun setupStockName(name: String) {
        // The stock name label appears only once this is called.
        rootView?.findViewById<AppCompatTextView>(R.id.tvStockName)?.apply {
            visibility = View.VISIBLE
            text = name
        }
    }

    override fun showBackButton(showBackButton: Boolean) {
        rootView?.findViewById<AppCompatImageButton>(R.id.btnBack)?.visibility = if (showBackButton) View.VISIBLE else View.GONE
    }

    override fun applyContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        rootView?.setPadding(left, top, right, bottom)
    }
}

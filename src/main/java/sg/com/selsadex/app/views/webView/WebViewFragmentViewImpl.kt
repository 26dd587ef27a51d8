/*
 * Implements the web view screen over a view binding. inflate creates the binding that every other
 * method writes to. A Prepare state resolves the URL, then configures and loads the WebView.
 * Error, or any other state, switches between the error message and the WebView. Back-button
 * clicks go through one callback, whose listener is replaced on each
 * setOnWebViewFragmentViewListener call.
 */
package sg.com.selsadex.app.views.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.databinding.FragmentWebViewBinding
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.views.details.ArticleUrlWebViewClient
import sg.com.selsadex.app.views.details.fragments.CustomChromeClient
import sg.com.selsadex.app.views.webView.listeners.WebViewFragmentViewCallback
import sg.com.selsadex.app.views.webView.listeners.WebViewFragmentViewListener
import sg.com.selsadex.app.views.webView.usecase.WebAppInterface

class WebViewFragmentViewImpl(private val remoteConfigProvider: RemoteConfigProvider) : WebViewFragmentView {

    /**
     * Any method here that is called before inflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWebViewBinding
    /**
     * Held only between setup and clear; Prepare skips the chrome client and the JavaScript bridge
     * while it is null.
     */
    private var fragment : BaseFragment? = null
    private val callback = WebViewFragmentViewCallback()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.toolbarBack.btnBack.setOnClickListener(callback)
        return binding.root
    }

    override fun setTitle(title: String) {
        binding.toolbarBack.title.text = title
    }

    override fun showBackButton(showBackButton: Boolean) {
        binding.toolbarBack.btnBack.isVisible = showBackButton
    }

    override fun hideAppBar() {
        binding.appBar.isVisible = false
    }

    override fun setup(fragment: BaseFragment) {
        this.fragment = fragment
    }

    override fun clear() {
        this.fragment = null
    }

    override fun dispose() {
        binding.webView.stopLoading()
        // A destroyed WebView cannot be used again, so a new inflate is needed before the next
        // Prepare.
        binding.webView.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStateChange(state: WebViewState) {
        when(state) {
            is WebViewState.Prepare -> {
                var url = state.url
                val remoteConfigValue = state.remoteConfigValue
                // An empty URL falls back to remote config. For example, url "" with
                // remoteConfigValue "x" loads getNavigationItem("x")?.url and puts its title in
                // the toolbar. When both are null, nothing is loaded.
                if(url == null || url.isEmpty()) {
                    val navigationItem =
                        remoteConfigValue?.let { remoteConfigProvider.getNavigationItem(it) }
                    url = navigationItem?.url
                    if(navigationItem != null) {
                        val title = navigationItem.title
                        if(title != null) {
                            binding.toolbarBack.title.setText(title)
                        }
                    }
                }
                binding.webView.let { webView ->
                    webView.settings.javaScriptEnabled = true
                    url?.let {
                        // URLs containing "sgx_stocks" get a default WebViewClient, and every
                        // other URL gets ArticleUrlWebViewClient, which receives this view. When
                        // url is null, the current client is kept.
                        webView.webViewClient = if(it.contains("sgx_stocks")) {
                            WebViewClient()
                        } else {
                            ArticleUrlWebViewClient(this)
                        }
                    }
                    fragment?.let {fragment ->
                        webView.webChromeClient = CustomChromeClient(binding.root, fragment.viewLifecycleOwner)
                        val viewCallback = WebViewCallback(fragment)
                        // Page scripts reach WebAppInterface through the global name "Android",
                        // which forwards to a WebViewCallback bound to the current fragment.
                        webView.addJavascriptInterface(WebAppInterface(viewCallback),"Android")
                    }
                    url?.let {
                        webView.loadUrl(it)
                    }

                }
            }
            is WebViewState.Error -> {
                // Prepare leaves visibility unchanged; only Error hides the page here.
                binding.errorMessage.root.isVisible = true
                binding.webView.isVisible = false
            }
            else -> {
                // Every state other than Prepare and Error restores the WebView and hides the
                // error layout.
                binding.errorMessage.root.isVisible = false
                binding.webView.isVisible = true
            }
        }

    }

    override fun applyContentPadding(left: Int,
                                     top: Int,
                                     right: Int,
                                     bottom: Int) {
        // Padding on the root insets the toolbar and the WebView alike.
        binding.root.setPadding(left,
            top,
            right,
            bottom)
    }

    override fun setOnWebViewFragmentViewListener(listener: WebViewFragmentViewListener) {
        callback.setListener(listener)
    }

}

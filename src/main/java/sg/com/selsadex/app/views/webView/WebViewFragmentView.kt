/*
 * Defines the contract between WebViewFragment and its view implementation. Call inflate first,
 * then setup before any Prepare state, and clear and dispose when the view is destroyed.
 */
package sg.com.selsadex.app.views.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.webView.listeners.WebViewFragmentViewListener

interface WebViewFragmentView : WebViewStateObserver {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun setTitle(title: String)
    fun showBackButton(showBackButton: Boolean)
    /**
     * These default no-ops let implementations ignore the optional hooks.
     */
    fun hideAppBar() {}
    fun setupStockName(name: String) {}
    fun applyContentPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setup(fragment: BaseFragment)
    fun clear()
    fun dispose()
    fun setOnWebViewFragmentViewListener(listener: WebViewFragmentViewListener)
}

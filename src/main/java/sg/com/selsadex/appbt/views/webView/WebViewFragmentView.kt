/*
 * Defines the contract the fragment uses to drive the web screen's view: inflate it, set the title
 * and back button, attach the host fragment with setup, drop it with clear, and tear it down with
 * dispose. States arrive through the inherited observer, and setupStockName and hideAppBar default
 * to doing nothing.
 */
package sg.com.selsadex.appbt.views.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.webView.listeners.WebViewFragmentViewListener

interface WebViewFragmentView : WebViewStateObserver {
    fun inflate(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun setOnWebViewFragmentViewListener(listener: WebViewFragmentViewListener)
    fun setTitle(title: String)
    fun setupStockName(name: String) {}

    /**
     * Apply the provided padding to the root view once the layout is inflated.
     */
    fun applyContentPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setup(fragment: BaseFragment)
    fun clear()
    fun dispose()
    fun showBackButton(showBackButton: Boolean)
    fun hideAppBar() {
    }
}

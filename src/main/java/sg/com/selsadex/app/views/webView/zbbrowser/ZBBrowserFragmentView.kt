/*
 * Contract for the browser UI driven by the fragment, which also receives web view state changes
 * as a WebViewStateObserver. The fragment calls inflate first, then the visibility options, the
 * listener and setup, before pushing state. Members with a Unit body are optional hooks that
 * implementations may leave as no-ops.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.webView.WebViewStateObserver

interface ZBBrowserFragmentView : WebViewStateObserver {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun setup(fragment: BaseFragment)
    fun onResume()
    fun canGoBack(): Boolean
    fun goBack()
    fun clear()
    fun onSaveInstanceState(outState: Bundle)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun dispose()
    fun applyContentPadding(left: Int, top: Int, right: Int, bottom: Int)
    /**
     * These defaults do nothing, so an implementation without such a button ignores the fragment's
     * visibility flags.
     */
    fun showCloseButton(show: Boolean) = Unit
    fun showShareButton(show: Boolean) = Unit
    fun showRefreshButton(show: Boolean) = Unit
    fun setTitleText(source: ZBBrowserSource, title: String?) = Unit
    fun resetTitleText() = Unit
    fun setTitleVisibility(show: Boolean) = Unit
    fun setZBBrowserViewListener(listener: ZBBrowserFragmentViewListener)
    fun updateBottomBarUI() = Unit
    fun hideAppBar() = Unit
}

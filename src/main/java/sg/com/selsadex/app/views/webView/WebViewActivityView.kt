/*
 * Describes the view driven by the web screen's activity, combining web-state observation with the
 * podcast player view. The activity calls `inflate` first and uses its result as content, then
 * calls the remaining methods on the inflated view.
 */
package sg.com.selsadex.app.views.webView

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView

interface WebViewActivityView :
    WebViewStateObserver,
    PodcastPlayerView {
    /**
     * This is the layout id of the container that hosts the player fragment.
     */
    @IdRes
    fun getViewPlayerHostFragmentId(): Int

    fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View?

    fun onBackPressed(func: () -> Unit)

    fun setFragmentManager(supportFragmentManager: FragmentManager)

    fun setAppBarVisibility(isPodcastPlayerExpanded: Boolean)

    fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean)

    fun displayUrl(url: String)

    fun displayTitle(title: String)
}

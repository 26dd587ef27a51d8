/*
 * Declares what a login web screen's view must do: build its layout, load a URL with a cookie
 * string, set a title, route back presses and adjust bottom spacing for the mini player.
 */
package sg.com.selsadex.app.views.details.seamlesslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView

interface SeamlessLoginView : PodcastPlayerView {

    @get:IdRes
    val viewPlayerHostFragmentId: Int

    fun inflate(
        inflate: LayoutInflater,
        savedInstanceState: Bundle?,
    ): View?

    fun onBackPressed(func: () -> Unit)

    fun loadWebView(url: String, cookieString: String, isGamificationMode: Boolean = false)

    fun setTitle(title: String?)

    /**
     * Returns false when the web view has no earlier page, letting the caller fall back to default
     * back handling.
     */
    fun goBackInWebView(): Boolean

    fun setFragmentManager(supportFragmentManager: FragmentManager)

    fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean)
}

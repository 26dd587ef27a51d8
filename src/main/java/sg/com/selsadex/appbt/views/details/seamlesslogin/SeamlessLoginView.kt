/*
 * Declares what a web-view screen that also hosts a podcast player must provide. This covers
 * loading a URL with a cookie string, optional gamification mode, spacing for the mini player,
 * in-page back navigation and a back-press callback.
 */
package sg.com.selsadex.appbt.views.details.seamlesslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView

interface SeamlessLoginView : PodcastPlayerView {
    fun setFragmentManager(supportFragmentManager: FragmentManager)

    fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean)

    fun loadWebView(
            url: String, cookieString: String,
            isGamificationMode: Boolean = false
    )

    fun setTitle(title: String?)

    fun goBackInWebView(): Boolean

    fun inflate(
        inflate: LayoutInflater,
        savedInstanceState: Bundle?
    ): View?

    @get:IdRes
    val viewPlayerHostFragmentId: Int

    fun onBackPressed(func: () -> Unit)
}

package app.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.webView.WebViewActivity
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

/**
 * An observer of a screen; [kind] selects it: 13 keeps room below the web view while the podcast
 * player shows.
 */
class ObserverDispatcher<T>(private val target: Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            13 -> (target as WebViewActivity).getView()
                .setVisibilityForWebViewBottomSpace(value is PodcastPlayerVisibilityState.Show)
        }
    }
}

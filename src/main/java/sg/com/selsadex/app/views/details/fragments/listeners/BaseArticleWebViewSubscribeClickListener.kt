/*
 * Shared first step for web view subscribe handlers: sends subscribe-click analytics only when the
 * fragment is an ArticleDetailsFragment; the subclasses here call super before navigating.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

abstract class BaseArticleWebViewSubscribeClickListener : SubscribeClickListener {

    override fun onSubscribeClicked(fragment: Fragment) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
    }
}

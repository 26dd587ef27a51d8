/*
 * Shared first step for web view subscribe clicks: subscribe analytics is sent only when the
 * fragment is an ArticleDetailsFragment, and nothing else happens here.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

abstract class BaseArticleWebViewSubscribeClickListener : SubscribeClickListener {

    override fun onSubscribeClicked(fragment: Fragment) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
    }
}

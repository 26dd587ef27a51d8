/*
 * Click listener that only sends subscribe-click analytics for an ArticleDetailsFragment and
 * performs no navigation; for any other fragment type a click does nothing.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

open class BaseDetailsSubscribeEshopClickListener(private val fragment: BaseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
    }
}

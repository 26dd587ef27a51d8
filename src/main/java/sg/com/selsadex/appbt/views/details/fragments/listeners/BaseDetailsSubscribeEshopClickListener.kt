/*
 * Click listener for an eshop subscribe button whose click only sends subscribe analytics, and
 * only when the fragment is an ArticleDetailsFragment.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

open class BaseDetailsSubscribeEshopClickListener(private val fragment: BaseFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
    }
}

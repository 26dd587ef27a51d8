/*
 * Opens the stocks screen for URLs containing "sgx_stocks", but only when the context is an
 * ArticleDetailsActivity. From any other context it returns false, even for a matching URL.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsActivity

class StocksRunningType(
    val activityLauncher: ActivityLauncher
) : StocksType {

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url)) {
            (context as? ArticleDetailsActivity)?.let {
                activityLauncher.launchStocksActivity(context, url)
                // This repeats the check that already passed, so it returns true here.
                return checkDeepLink(url)
            }
        }

        return false
    }

    override fun checkDeepLink(url: String): Boolean = url.contains("sgx_stocks")
}

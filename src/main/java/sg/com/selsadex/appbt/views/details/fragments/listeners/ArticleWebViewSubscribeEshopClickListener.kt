/*
 * Handles subscribe clicks from the article web view by running the base analytics step, then
 * opening the paywall subscription URL in a browser. The launcher comes from Koin and is resolved
 * lazily on first use.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class ArticleWebViewSubscribeEshopClickListener : BaseArticleWebViewSubscribeClickListener(),
    KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun onSubscribeClicked(fragment: Fragment) {
        super.onSubscribeClicked(fragment)
        // The browser opens only if the fragment still has a context.
        fragment.context?.let { activityLauncher.launchBrowser(it, Utils.subscriptionUrl(UtmType.PAYWALL)) }
    }
}

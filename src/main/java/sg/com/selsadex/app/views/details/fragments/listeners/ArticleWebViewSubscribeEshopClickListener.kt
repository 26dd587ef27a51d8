/*
 * Subscribe handler that sends the base analytics and then opens the paywall subscription URL in a
 * browser instead of the in-app product list. The launcher is resolved lazily through Koin on
 * first use.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class ArticleWebViewSubscribeEshopClickListener : BaseArticleWebViewSubscribeClickListener(), KoinComponent {

    private val activityLauncherLazy: Lazy<ActivityLauncher> = inject()
    override fun onSubscribeClicked(fragment: Fragment) {
        super.onSubscribeClicked(fragment)
        // Skipped when the fragment has no context, so the launcher is not resolved in that case.
        fragment.context?.let { context ->
            activityLauncherLazy.value.launchBrowser(context, Utils.subscriptionUrl(UtmType.PAYWALL))
        }
    }
}

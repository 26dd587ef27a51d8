/*
 * Handles keyword clicks by sending a screen view for the keyword and then opening the category
 * screen for it. The launcher and the analytics manager both come lazily from Koin.
 */
package sg.com.selsadex.app.views.details.listeners

import android.app.Activity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleKeywordAnalyticManager
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.platformdata.models.network.Keyword

class DetailsKeywordClickListener(private val activity: Activity, viewModel: ArticleDetailsFragmentViewModel) :
    KeywordClickListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()
    private val analyticManager: ArticleKeywordAnalyticManager by inject()

    override fun onClick(keyword: Keyword) {
        // The screen view goes out first and is keyed by the keyword's alias, not by the whole
        // keyword.
        analyticManager.sendScreenView(keyword.alias)

        activityLauncher.launchCategoryActivity(activity, keyword)
    }
}

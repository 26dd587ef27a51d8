/*
 * Handles keyword actions on the article details screen. A plain tap records a screen view and
 * opens that keyword's category activity, while a follow toggle goes to the details view model.
 * The launcher and analytics manager are resolved from Koin lazily, on first use.
 */
package sg.com.selsadex.appbt.views.details.listeners

import android.app.Activity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.details.ArticleKeywordAnalyticManager
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class DetailsKeywordClickListener(
    private val activity: Activity,
    private val viewModel: ArticleDetailsFragmentViewModel,
) : KeywordClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()
    private val analyticManager: ArticleKeywordAnalyticManager by inject()

    override fun onClick(keyword: Keyword) {
        // The screen view is logged under the keyword's name before the category activity is
        // launched.
        analyticManager.sendScreenView(keyword.name)
        activityLauncher.launchCategoryActivity(activity, keyword)
    }

    override fun onToggleKeywordFollowState(keyword: Keyword) {
        viewModel.keywordItemClicked(keyword)
    }
}

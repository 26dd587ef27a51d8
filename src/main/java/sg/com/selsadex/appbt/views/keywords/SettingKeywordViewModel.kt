/*
 * Passes its keyword repository, article-details analytics manager and click listener straight to
 * BaseSettingKeywordViewModel, and also holds the repository in a private field of its own.
 */
package sg.com.selsadex.appbt.views.keywords

import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager

class SettingKeywordViewModel(
    keywordRepo: KeywordRepo,
    analyticManager: ArticleDetailsAnalyticManager,
    onAnalyticClickedListener: OnAnalyticClickedListener
) : BaseSettingKeywordViewModel(keywordRepo, analyticManager, onAnalyticClickedListener) {
    private val keywordRepo3: KeywordRepo = keywordRepo
}

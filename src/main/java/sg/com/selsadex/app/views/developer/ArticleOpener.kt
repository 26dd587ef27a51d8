/*
 * Opens one article from the test list by passing it, with the activity and a fixed "dev-test"
 * tag, to the activity's open-article use case.
 */
package sg.com.selsadex.app.views.developer

import sg.com.selsadex.platformdata.models.articles.ArticleInfo

internal class ArticleOpener(
    private val activity: TestArticleListActivity,
    private val article: ArticleInfo
) {
    suspend fun open() {
        activity.openArticleUseCase.execute(
            activity,
            article,
            testArticles,
            "dev-test"
        )
    }
}

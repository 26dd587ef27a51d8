/*
 * Decides where an article opens by having InAppNavigationRuleUseCase classify its url. Native
 * routes start ArticleDetailsActivity2 with the article id, the whole list and the origin label,
 * together with the shared navigation data holder. Every other route type goes to a custom tab
 * through ActivityLauncher. Articles with an empty url are ignored.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context

import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsActivity2
import sg.com.selsadex.app.views.details.ArticleNavigationDataHolder
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.RouteType
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

import timber.log.Timber

/**
 * Use case to handle article opening logic for ArticleDetailsActivity2
 * Opens the article natively or in a custom tab based on its route type
 */
class OpenArticleUseCaseImpl(
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase,
    private val activityLauncher: ActivityLauncher,
    private val navigationDataHolder: ArticleNavigationDataHolder
) : OpenArticleUseCase {

    override suspend fun execute(
        context: Context,
        article: ArticleInfo,
        articleList: List<ArticleInfo>,
        from: String
    ) {
        // With an empty url there is nothing to classify or open, so the call returns without
        // launching anything.
        if (article.url.isNotEmpty()) {
            Timber.d(">>> OpenArticleUseCaseImpl article.url ${article.url}")
            val routeType = inAppNavigationRuleUseCase.checkURLRoute(article.url)
            Timber.d(">>> OpenArticleUseCaseImpl routeType $routeType")
            if (routeType == RouteType.NATIVE) {
                ArticleDetailsActivity2.launch(
                    context,
                    navigationDataHolder,
                    article.id,
                    articleList,
                    from
                )
            } else {
                // Any non-native route, whatever its type, opens the raw url in a custom tab.
                activityLauncher.launchCustomTab(context, article.url)
            }
        }
    }
}

package sg.com.selsadex.app.views.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersDefinition
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.app.views.details.listeners.OnViewListener
import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle

/**
 * The article screen: pages through the articles of the [ArticleInfoBundle] it is opened with
 * (under [KEY_ARTICLE_INFO_BUNDLE]), starting at the selected one. The view inflates the pager and
 * its toolbar; the view model follows the page on screen.
 */
class ArticleDetailsActivity : BaseActivity() {

    companion object {
        const val KEY_ARTICLE_INFO_BUNDLE = "KEY_ARTICLE_INFO_BUNDLE"

        fun launch(context: Context, articleInfoBundle: ArticleInfoBundle) {
            context.startActivity(
                Intent(context, ArticleDetailsActivity::class.java).putExtra(KEY_ARTICLE_INFO_BUNDLE, articleInfoBundle)
            )
        }

        fun launchInNewTask(context: Context, selectedId: String, articleInfoList: List<ArticleInfo>, from: String) {
            context.startActivity(
                Intent(context, ArticleDetailsActivity::class.java)
                    .putExtra(KEY_ARTICLE_INFO_BUNDLE, ArticleInfoBundle(selectedId, articleInfoList, from))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    val articleDetailsViewModel: ArticleDetailsActivityViewModel by inject(
        parameters = ArticleDetailsParametersProvider(this, 0) as ParametersDefinition
    )
    @Suppress("UNCHECKED_CAST")
    val articleDetailsView: ArticleDetailsActivityView by inject(
        parameters = ArticleDetailsParametersProvider(this, 1) as ParametersDefinition
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(articleDetailsView.inflate(layoutInflater, null, savedInstanceState))
        articleDetailsView.setup(supportFragmentManager)
        articleDetailsView.setOnViewListener(object : OnViewListener {
            override fun backPressed() = finish()
            override fun exitPressed() = finish()
        })
        articleDetailsView.setOnArticleChange(object : ArticleChangeListener {
            override fun onArticleChange(articleInfo: ArticleInfo) {
                articleDetailsViewModel.articleChanged(articleInfo)
            }
        })
        articleDetailsViewModel.articleDetailAction.observe(this) { action ->
            when (action) {
                is ArticleDetailAction.ReloadArticles -> articleDetailsView.reloadFragments(action.lastPosition)
                is ArticleDetailAction.SwapArticle -> {
                    articleDetailsView.swapArticle(action.oldArticleId, action.newArticleId)
                    articleDetailsViewModel.articleChanged(ArticleInfo(action.newArticleId))
                }
            }
        }
        articleDetailsViewModel.bookmarkState.observe(this) { data ->
            if (data.articleId == articleDetailsViewModel.currentArticle?.id) {
                articleDetailsView.updateBookmarkButton(
                    when (data.state) {
                        is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                        is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                        is ButtonActionStates.Checked -> ButtonViewStates.CHECKED
                    }
                )
            }
        }
        articleDetailsViewModel.currentArticle?.let { current ->
            articleDetailsView.setupFragments(current.id, articleDetailsViewModel.articleList, current.from)
            articleDetailsViewModel.articleChanged(current)
        }
    }

    override fun onDestroy() {
        articleDetailsView.dispose()
        super.onDestroy()
    }
}

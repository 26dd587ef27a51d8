package sg.com.selsadex.appbt.views.details

import android.content.Context
import android.content.Intent
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.feed.models.ArticleInfoBundle

/**
 * The article screen: opened with the selected article and the list it was picked from, which travel
 * in the intent as an [ArticleInfoBundle] under [KEY_ARTICLE_INFO_BUNDLE].
 */
class ArticleDetailsActivity : BaseActivity() {

    companion object {
        const val KEY_ARTICLE_INFO_BUNDLE = "KEY_ARTICLE_INFO_BUNDLE"

        fun launch(context: Context, bundle: ArticleInfoBundle) {
            context.startActivity(
                Intent(context, ArticleDetailsActivity::class.java).putExtra(KEY_ARTICLE_INFO_BUNDLE, bundle)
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
}

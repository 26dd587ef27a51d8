/*
 * Declares one callback that hands an implementer an ArticleInfo when invoked.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.platformdata.models.articles.ArticleInfo

interface ArticleChangeListener {
    fun onArticleChange(articleInfo: ArticleInfo)
}

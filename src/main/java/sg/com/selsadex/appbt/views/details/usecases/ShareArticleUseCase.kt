/*
 * Contract for sharing an article by id and checking for its URL.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.content.Context

interface ShareArticleUseCase : BaseArticleUseCase {
    fun share(context: Context, articleId: String)
    fun hasUrl(articleId: String): Boolean
}

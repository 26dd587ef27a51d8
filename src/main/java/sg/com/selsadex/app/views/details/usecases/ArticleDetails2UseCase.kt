/*
 * Declares the operations the article details screen needs: sharing an article link, either
 * directly or through a result launcher, checking whether a document is bookmarked, and deciding
 * whether to show the subscribe button.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface ArticleDetails2UseCase {

    /**
     * Shares article with specified context, url and title.
     * If shareResultLauncher is provided, the share is launched through it.
     */
    fun share(
        context: Context,
        url: String,
        title: String?,
        shareResultLauncher: ActivityResultLauncher<Intent>?,
    )

    /**
     * Check if the article is bookmarked.
     */
    fun hasBookmark(documentId: String): Boolean

    /**
     * Check if subscribe button should be shown.
     */
    fun isSubscribeButtonShowed(): Boolean
}

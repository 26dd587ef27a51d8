/*
 * Rewrites a content URI so its path names one article's HTML page and only the rev query
 * parameter survives; a null URI gives null, and a missing or empty article id returns the URI
 * unchanged.
 */
package sg.com.selsadex.platform.android.epaper.share

import android.net.Uri
import com.valtalia.enews.model.Article

class ResolveContentSharingUriUseCase {
    fun execute(article: Article?, contentUriToShare: Uri?): Uri? {
        val articleId = article?.id.orEmpty()
        if (contentUriToShare == null) return null

        return if (articleId.isNotEmpty()) {
            val revisionVersion = contentUriToShare.getQueryParameter("rev")
            // Example: /p/3+old.html?rev=5&x=1 with id a1 becomes /p/3+a1.html?rev=5; a path with
            // no + is kept whole.
            val basePath = contentUriToShare.path?.substringBefore("+").orEmpty()
            val newPath = "$basePath+$articleId.html"

            contentUriToShare.buildUpon()
                .path(newPath)
                .clearQuery()
                .apply {
                    if (revisionVersion != null) {
                        appendQueryParameter("rev", revisionVersion)
                    }
                }
                .build()
        } else {
            contentUriToShare
        }
    }
}

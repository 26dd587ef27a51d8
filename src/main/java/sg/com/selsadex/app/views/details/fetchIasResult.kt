/*
 * Fetches the IAS response for an article at a given path and turns any thrown error into a failed
 * Result instead of letting it escape.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.data.source.remote.BffIasResponse
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import timber.log.Timber

// Logs the request and calls [BffApiService.getIas]; returns a [Result] with the response or failure.
internal suspend fun ArticleDetailsViewModel2.fetchIasResult(
    articleInfo: ArticleInfo,
    path: String
): Result<BffIasResponse> {
    // The log line is written before the request, so it appears even when the call fails.
    Timber.d(">>> IAS request start id=${articleInfo.id} path=$path")
    return try {
        Result.success(bffApiService.getIas(path))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

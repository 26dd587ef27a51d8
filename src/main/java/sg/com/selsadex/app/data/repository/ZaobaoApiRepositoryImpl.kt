/*
 * Exposes three remote API calls as cold flows that run only when collected. Each flow emits a
 * loading state, then one success wrapping the response or one error built from the caught
 * exception. All three share one helper that logs the exception and builds the error.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.ArticlePageBottomBannerResponse
import sg.com.selsadex.app.data.source.remote.MobileBannerResponse
import sg.com.selsadex.app.data.source.remote.NewsTickerResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.ZaobaoApiService
import timber.log.Timber

class ZaobaoApiRepositoryImpl(
    private val apiService: ZaobaoApiService
) : ZaobaoApiRepository {

    /**
     * The generic type lets one helper build an error for any response type; a null exception
     * message falls back to the fixed text.
     */
    private fun <T> handleException(e: Exception): Resource.Error<T> {
        Timber.e(e)

        return Resource.Error(message = e.message ?: "Oops, something went wrong!", throwable = e)
    }

    override fun getArticleBottomBanner(): Flow<Resource<ArticlePageBottomBannerResponse>> = flow {
        // Loading comes first, so collectors can show progress before the request returns.
        emit(Resource.Loading())
        try {
            apiService.getArticleBottomBanner()
                .also { response ->
                    emit(Resource.Success(response))
                }
        } catch(e: Exception) {
            // A failure becomes an Error value, so the flow completes normally instead of throwing
            // to the collector.
            emit(handleException(e))
        }
    }

    override fun getMobileBanners(): Flow<Resource<MobileBannerResponse>> = flow {
        // Same loading, success or error sequence as the article banner flow.
        emit(Resource.Loading())
        try {
            apiService.getMobileBanners()
                .also { response ->
                    emit(Resource.Success(response))
                }
        } catch(e: Exception) {
            emit(handleException(e))
        }
    }

    override fun getNewsTickers(): Flow<Resource<NewsTickerResponse>> = flow {
        // Same sequence again, for the news tickers call.
        emit(Resource.Loading())

        try {
            apiService.getNewsTickers()
                .also { response ->
                    emit(Resource.Success(response))
                }
        } catch (e: Exception) {
            emit(handleException(e))
        }
    }
}

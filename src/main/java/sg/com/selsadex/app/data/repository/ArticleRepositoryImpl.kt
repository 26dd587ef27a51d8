/*
 * Fetches article listings from the remote API service and wraps each request in a flow of
 * Resource states. Each public method turns the raw next-page query string into a map, calls the
 * matching API endpoint, and emits Loading and then Success. If the API call or anything else
 * upstream throws, the flow's catch operator logs it and emits Error instead of Success. Each
 * returned flow is cold, so the request runs again on every collection.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

class ArticleRepositoryImpl(
    private val apiService: BffApiService
) : ArticleRepository {

    /**
     * Parses a query string into a map without URL-decoding it. For example, "page=2&size=10"
     * gives {page=2, size=10}, "a=b=c" gives a to "b=c" because of the limit, and "flag" gives
     * flag to "". An empty segment, as in "a=1&&b=2", adds the key "" with the value "". A
     * repeated key keeps its last value.
     */
    private fun convertQueryParamStringToQueryMap(nextPageParams: String): MutableMap<String, String> {
        return try {
            // Return an empty map if the nextPageParams string is blank
            if (nextPageParams.isBlank()) {
                return mutableMapOf()
            }

            nextPageParams.split("&")
                .mapNotNull { pair ->
                    // Split each key-value pair string by '=' and limit to 2 parts
                    val keyValue = pair.split("=", limit = 2)
                    when {
                        // Handle empty or invalid key-value pairs
                        keyValue.isEmpty() -> null
                        keyValue.size == 1 -> keyValue[0] to "" // Key with no value
                        else -> keyValue[0] to keyValue[1] // Standard key-value pair
                    }
                }
                .toMap(mutableMapOf()) // Convert the list of pairs to a map
        } catch (e: Exception) {
            // Log any errors and return an empty map to prevent crashes
            Timber.e(e, "Error converting nextPageParams to map")
            mutableMapOf()
        }
    }

    override fun getArticleListByByline(
        byline: String,
        nextPageParams: String
    ): Flow<Resource<ArticleListingResponse>> = flow {
        // Loading goes out before parsing or the network call, so collectors can show progress
        // right away.
        emit(Resource.Loading())
        val convertedNextPageParams = convertQueryParamStringToQueryMap(nextPageParams)
        val response = apiService.getArticleListByByline(byline, convertedNextPageParams)
        emit(Resource.Success(response))
    }.catch { throwable ->
        Timber.e(throwable)
        // This runs for exceptions thrown upstream, including the API call, so a collector sees
        // Loading and then Error. If the throwable has no message, the fixed fallback text is
        // used.
        emit(Resource.Error(message = throwable.message ?: "Oops, something went wrong!", throwable = throwable))
    }

    override fun getArticleListByKeyword(
        keyword: String,
        nextPageParams: String
    ): Flow<Resource<ArticleListingResponse>> = flow {
        emit(Resource.Loading())
        val convertedNextPageParams = convertQueryParamStringToQueryMap(nextPageParams)
        val response = apiService.getArticleListByKeyword(keyword, convertedNextPageParams)
        emit(Resource.Success(response))
    }.catch { throwable ->
        Timber.e(throwable)
        emit(Resource.Error(message = throwable.message ?: "Oops, something went wrong!", throwable = throwable))
    }

    override fun getArticleListByPath(
        path: String,
        nextPageParams: String
    ): Flow<Resource<ArticleListingResponse>> = flow {
        emit(Resource.Loading())
        val convertedNextPageParams = convertQueryParamStringToQueryMap(nextPageParams)
        // The second parameter is left at its default value
        val response = apiService.getArticleListByPath(path, nextPageParameter = convertedNextPageParams)
        emit(Resource.Success(response))
    }.catch { throwable ->
        Timber.e(throwable)
        emit(Resource.Error(message = throwable.message ?: "Oops, something went wrong!", throwable = throwable))
    }

    override fun getShortVideoList(
        pinId: String,
        nextPageParams: String
    ): Flow<Resource<ArticleListingResponse>> = flow {
        emit(Resource.Loading())
        val convertedNextPageParams = convertQueryParamStringToQueryMap(nextPageParams)
        // Only an empty pinId is sent as null. A blank but non-empty value such as " " is passed
        // through unchanged.
        val response = apiService.getShortVideoList(pinId.takeIf { it.isNotEmpty() }, convertedNextPageParams)
        emit(Resource.Success(response))
    }.catch { throwable ->
        Timber.e(throwable)
        emit(Resource.Error(message = throwable.message ?: "Oops, something went wrong!", throwable = throwable))
    }
}

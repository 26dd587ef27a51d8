package sg.com.selsadex.network.search

import com.google.gson.Gson
import retrofit2.Response

/**
 * Reads a search reply: the body on HTTP 200, else the error body parsed into the same class.
 */
class SearchResultsMapper {
    fun <T> map(response: Response<*>, clazz: Class<T>): T {
        if (response.code() == 200) {
            return clazz.cast(response.body()) ?: throw Throwable("Response body is empty")
        }
        try {
            return Gson().fromJson(response.errorBody()?.string(), clazz)
        } catch (e: Exception) {
            response.errorBody()?.close()
            throw Throwable(e.message)
        }
    }
}

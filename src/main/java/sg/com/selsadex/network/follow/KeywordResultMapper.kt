/*
 * Turns a Retrofit response into a value of the given class. A 200 body is cast directly. Any
 * other code has its error body parsed with Gson, and a PutKeywordResponse at 400 or above is
 * thrown as a Throwable with its message.
 */
package sg.com.selsadex.network.follow

import com.google.gson.Gson
import retrofit2.Response
import sg.com.selsadex.network.model.internal.PutKeywordResponse

class KeywordResultMapper {

    fun <T> map(response: Response<*>, clazz: Class<T>): T {
        if (response.code() == 200) {
            return clazz.cast(response.body()) ?: throw Throwable("Response body is empty")
        }

        try {
            val gson = Gson()
            val jsonObject: T = gson.fromJson(response.errorBody()?.string(), clazz)
            if (response.code() >= 400 && jsonObject is PutKeywordResponse) {
                throw Throwable(jsonObject.message)
            }
            return jsonObject

        } catch (e: Exception) {
            response.errorBody()?.close()
            throw Throwable(e.message)
        }
    }
}

/*
 * Turns a Retrofit response into the requested type: only a 200 body is cast and returned, and
 * every other status, 201 included, has its error body parsed by Gson into that same type, so
 * failures come back as values.
 */
package sg.com.selsadex.network.login

import com.google.gson.Gson
import retrofit2.Response

class AuthMapper {
    fun <T> map(response: Response<*>, clazz: Class<T>): T {
        return when (response.code()) {
            200 -> clazz.cast(response.body()) ?: throw Throwable("Response body is empty")
            else -> {
                try {
                    return Gson().fromJson(response.errorBody()?.string(), clazz)
                } catch (e: Exception) {
                    response.errorBody()?.close()
                    throw Throwable(e.message)
                }
            }
        }
    }
}

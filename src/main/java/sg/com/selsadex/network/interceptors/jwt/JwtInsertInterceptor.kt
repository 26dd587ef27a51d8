/*
 * Attaches the JWT saved in SharedPreferences as a Bearer Authorization header to each request,
 * with no refresh or retry. Requests go out untouched when no token is stored.
 */
package sg.com.selsadex.network.interceptors.jwt

import android.content.SharedPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class JwtInsertInterceptor(
    private val sharedPreferences: SharedPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A missing key or a null return both become an empty string, and the request is then sent
        // without a header.
        val jwtResponse = sharedPreferences.getString(JWT_RESPONSE, "") ?: ""

        return if (jwtResponse.isNotEmpty()) {
            val request = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer $jwtResponse")
            chain.proceed(request.build())
        } else {
            chain.proceed(originalRequest)
        }
    }

    companion object {
        const val JWT_RESPONSE = "sg.com.selsadex.loginmodule.JWT_RESPONSE"
    }
}

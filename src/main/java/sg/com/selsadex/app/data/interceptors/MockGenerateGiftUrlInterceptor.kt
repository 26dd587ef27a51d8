/*
 * Answers every request whose URL contains "alacrity-gift/generate-gift-url" with a fixed 200 OK
 * JSON body read from a bundled asset, bypassing the server. Other requests proceed down the
 * OkHttp chain untouched. Nothing is cached, so the asset is reopened and read on each matching
 * call.
 */
package sg.com.selsadex.app.data.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * OkHttp interceptor for local / offline testing of the **generate gift URL**
 * endpoint (`alacrity-gift/generate-gift-url`).
 *
 * When that endpoint is called, this interceptor returns a canned success
 * response from a local JSON asset instead of hitting the real API.
 */
class MockGenerateGiftUrlInterceptor(private val context: Context) : Interceptor {

    private companion object {
        const val ASSET_SUCCESS = "mock/gift/generate-gift-url-success.json"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        if (!url.contains("alacrity-gift/generate-gift-url")) {
            return chain.proceed(request)
        }

        Timber.d(">>> MockGenerateGiftUrlInterceptor short-circuit url=%s", url)

        // Closing the reader through use also closes the asset stream. If the asset is missing,
        // open throws an IOException out of intercept.
        val bodyText = context.assets.open(ASSET_SUCCESS)
            .bufferedReader()
            .use { it.readText() }

        return Response.Builder()
            .request(request)
            .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(bodyText.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }
}

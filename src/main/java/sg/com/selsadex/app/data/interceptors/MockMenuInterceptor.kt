/*
 * Replaces responses for any URL containing "app/v1/menu" with the contents of a bundled menu
 * asset, returned as a 200 OK JSON response. All other requests are forwarded to the next
 * interceptor. The asset is read from storage on every matching call, with no caching between
 * requests.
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
 * Returns the fully-local menu.json for requests whose URL contains "app/v1/menu".
 */
class MockMenuInterceptor(private val context: Context) : Interceptor {

    /**
     * The path is relative to the assets root, and the same value is both logged and opened below.
     */
    private val responseJsonFile = "mock/menu.json"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val fullUrl = request.url.toString()

        // This is a substring match, so query strings or path prefixes around the menu path still
        // hit the mock.
        if (fullUrl.contains("app/v1/menu")) {
            Timber.d(">>> intercept responseJsonFile = $responseJsonFile")

            // Read the static response from assets
            val mockJson = context.assets.open(responseJsonFile)
                .bufferedReader()
                .use { it.readText() }

            // Build a 200 OK response
            return Response.Builder()
                .request(request)
                .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(
                    mockJson.toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                .build()
        }

        // Let all other URLs flow through untouched
        return chain.proceed(request)
    }
}

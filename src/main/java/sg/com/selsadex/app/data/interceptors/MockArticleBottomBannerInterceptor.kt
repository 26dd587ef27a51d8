/*
 * Short-circuits OkHttp calls whose URL contains "article-bottom-banner" and answers them with a
 * JSON asset bundled with the app instead of going to the network. Every other request passes down
 * the chain unchanged. The asset is chosen from a fixed mode string, read fully into memory and
 * wrapped in a synthetic 200 OK response tied to the original request.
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
 * OkHttp interceptor that intercepts **every** URL that contains
 * `"article-bottom-banner"` and returns a JSON asset instead of
 * hitting the network.
 *
 * Which asset is served is controlled by a fixed mode string:
 *
 * | Value      | Asset                                                         |
 * |------------|---------------------------------------------------------------|
 * | `"success"`| `mock/article/article-bottom-banner-success.json` (default)   |
 * | `"empty"`  | `mock/article/article-bottom-banner-empty.json`  (empty state)|
 */
class MockArticleBottomBannerInterceptor(private val context: Context) : Interceptor {

    private companion object {
        const val ASSET_SUCCESS = "mock/article/article-bottom-banner-success.json"
        const val ASSET_EMPTY   = "mock/article/article-bottom-banner-empty.json"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        // Only intercept URLs that target the bottom-banner endpoint.
        if (!url.contains("article-bottom-banner")) {
            return chain.proceed(request)
        }

        // The mode is the literal "success", so this when always yields ASSET_SUCCESS. Only a mode
        // of "empty", after lowercasing, would select ASSET_EMPTY.
        val assetFile = when ("success".lowercase()) {
            "empty"  -> ASSET_EMPTY
            else     -> ASSET_SUCCESS   // "success" or any unknown value → success
        }
        Timber.d(">>> MockArticleBottomBannerInterceptor url=%s asset=%s", url, assetFile)

        // The whole asset is read as text, and use closes the reader before the body is built. If
        // the asset is absent, AssetManager.open throws an IOException out of intercept.
        val body = context.assets.open(assetFile)
            .bufferedReader()
            .use { it.readText() }
            .toResponseBody("application/json".toMediaTypeOrNull())

        // The protocol is copied from the live connection when there is one. Application
        // interceptors have no connection, so HTTP/1.1 is the fallback.
        return Response.Builder()
            .request(request)
            .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(body)
            .build()
    }
}

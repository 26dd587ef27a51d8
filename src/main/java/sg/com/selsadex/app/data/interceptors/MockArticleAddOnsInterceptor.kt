/*
 * Serves canned article add-on responses from app assets for a fixed set of story ids, so a
 * request can be answered with a success, empty, 404 or 500 body and an optional delay. The URL is
 * first checked for the endpoint path and then matched against the entry table. Requests that
 * match nothing go on to the network.
 */
package sg.com.selsadex.app.data.interceptors

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

@Instrumented
class MockArticleAddOnsInterceptor(
    private val context: Context
) : Interceptor {

    companion object {
        /**
         * Each entry lists the URL substrings that select it, the asset to return, and the status
         * and delay to apply. Code, message and delay default to 200 OK with no delay.
         */
        data class MockEntry(
            val needles: List<String>,
            val asset: String,
            val code: Int = 200,
            val message: String = "OK",
            val delayMs: Long = 0L
        )

        /**
         * Each id is listed with a raw slash and an encoded slash so it matches whether it appears
         * in the path or encoded in a query value; for example, ?id=news%2Fstory404 selects the
         * 404 entry. Matching is by substring, so news/story0010 would also hit the story001
         * entry.
         */
        private val mockEntries = listOf(
            MockEntry(
                listOf("news/story500", "news%2Fstory500"),
                "mock/article/article-ai-summary-empty.json",
                code = 500,
                message = "Internal Server Error"
            ),
            MockEntry(
                listOf("news/story404", "news%2Fstory404"),
                "mock/article/article-ai-summary-404.json",
                code = 404,
                message = "Not Found"
            ),
            MockEntry(
                listOf("news/story003", "news%2Fstory003"),
                "mock/article/article-add-ons.json"
            ),
            MockEntry(
                listOf("news/story002", "news%2Fstory002"),
                "mock/article/article-ai-summary-empty.json"
            ),
            MockEntry(
                listOf("news/story001", "news%2Fstory001"),
                "mock/article/article-add-ons.json",
                delayMs = 5000L
            )
        )

        // First entry with any needle contained in the URL wins.
        internal fun mockResponseForUrl(url: String): MockEntry? =
            mockEntries.firstOrNull { entry -> entry.needles.any { needle -> url.contains(needle) } }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        val mock = if (url.contains("app/v1/article-add-ons")) {
            mockResponseForUrl(url)
        } else {
            null
        }

        if (mock != null) {
            Timber.d(">>> MockArticleAddOnsInterceptor url=$url -> ${mock.asset} (${mock.code}) delay=${mock.delayMs}ms")
            if (mock.delayMs > 0) {
                // Thread.sleep blocks the calling OkHttp thread, so story001 takes at least five
                // seconds to return.
                Thread.sleep(mock.delayMs)
            }

            val body = context.assets.open(mock.asset)
                .bufferedReader()
                .use { it.readText() }
                .toResponseBody("application/json".toMediaTypeOrNull())

            return Response.Builder()
                .request(request)
                .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
                .code(mock.code)
                .message(mock.message)
                .body(body)
                .build()
        }

        return chain.proceed(request)
    }
}

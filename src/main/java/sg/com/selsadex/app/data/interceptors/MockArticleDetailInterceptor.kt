/*
 * Serves canned article-detail responses from app assets so the screen can be exercised offline
 * with success, 404, 500 and slow responses. A request is mocked only when its URL is under
 * "app/v1/article" and also contains a known story slug. The companion holds an ordered table of
 * MockEntry rows. intercept picks the first matching row, optionally sleeps, then builds a
 * response from that row's asset, code and message. Unmatched URLs go to the network.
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
 * OkHttp interceptor for local / offline testing of the article-detail screen.
 *
 * When the article detail API is called and the URL matches a known slug, this
 * interceptor returns a local JSON asset instead of hitting the network, with
 * the HTTP code, message and optional delay of the matching [Companion.MockEntry].
 *
 * ── HOW TO ADD A NEW MOCK ────────────────────────────────────────────────────
 *
 *  1. Drop the full API response JSON file into the assets under:
 *       mock/article/<slug>.json
 *
 *  2. Add one [Companion.MockEntry] to the companion-object list below.
 */
class MockArticleDetailInterceptor(private val context: Context) : Interceptor {

    /**
     * Each slug is listed both raw and with the slash percent-encoded as %2F, so a match succeeds
     * whether the slug sits in the path or in an encoded query value. The lookup helpers are
     * internal, so code in the same module can resolve a URL to its mock without running a
     * request.
     */
    companion object {
        /**
         * Maps one or more URL substrings to the mock response to serve.
         * The interceptor returns the **first** matching entry.
         */
        private val mockEntries = listOf(
            // ── 5xx error mock ─────────────────────────────────────────────────
            MockEntry(
                listOf("news/story500", "news%2Fstory500"),
                "mock/article/article-details-story-500.json",
                code = 500,
                message = "Internal Server Error",
            ),

            // ── 4xx mock ──────────────────────────────────────────────────────
            MockEntry(
                listOf("news/story404", "news%2Fstory404"),
                "mock/article/article-details-story-404.json",
                code = 404,
                message = "Not Found",
            ),

            // ── Captured responses ─────────────────────────────────────────────
            // story003 is served after a 5 second delay.
            MockEntry(
                listOf("news/story003", "news%2Fstory003"),
                "mock/article/article-details-story-003.json",
                delayMs = 5000L,
            ),
            MockEntry(
                listOf("news/story002", "news%2Fstory002"),
                "mock/article/article-details-story-002.json",
            ),
            MockEntry(
                listOf("news/story001", "news%2Fstory001"),
                "mock/article/article-details-story-001.json",
            ),
            MockEntry(
                listOf("news/story600", "news%2Fstory600"),
                "mock/article/article-details-story-600.json",
            ),
        )

        /**
         * Returns the relative asset path for the first [mockEntries] entry whose
         * needle appears in [url], or `null` if no mock applies.
         */
        internal fun mockAssetPathForArticleUrl(url: String): String? =
            mockResponseForArticleUrl(url)?.asset

        /**
         * Returns the first [mockEntries] entry with any needle contained in [url],
         * or `null` if no mock applies.
         */
        internal fun mockResponseForArticleUrl(url: String): MockEntry? =
            mockEntries.firstOrNull { entry -> entry.needles.any { url.contains(it) } }

        /** A mock response: URL substrings to match, asset to serve, HTTP status and delay. */
        data class MockEntry(
            val needles: List<String>,
            val asset: String,
            val code: Int = 200,
            val message: String = "OK",
            val delayMs: Long = 0L,
        )
    }

    /**
     * Two filters apply in order: the endpoint path first, then the slug table. Both must match
     * before any asset is opened.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        // Only intercept the article detail endpoint.
        if (!url.contains("app/v1/article")) return chain.proceed(request)

        // Matching is a plain substring test in list order, and the first hit wins. For example,
        // ".../app/v1/article?url=news%2Fstory003" matches the story003 entry through its encoded
        // needle and inherits its 5000 ms delay. A URL that matches no needle is forwarded to the
        // network unchanged.
        val entry = mockResponseForArticleUrl(url) ?: return chain.proceed(request)

        Timber.d(">>> MockArticleDetailInterceptor url=$url -> ${entry.asset} (${entry.code}) delay=${entry.delayMs}ms")

        // Thread.sleep blocks the thread running this call for delayMs, so the caller sees a slow
        // response. Entries that keep the default of 0 skip the wait entirely.
        if (entry.delayMs > 0L) {
            Thread.sleep(entry.delayMs)
        }

        // Short-circuit the network call and return the local asset.
        val body = context.assets.open(entry.asset)
            .bufferedReader()
            .use { it.readText() }
            .toResponseBody("application/json".toMediaTypeOrNull())

        // Status code and message come from the entry, so the 404 and 500 rows reach the caller as
        // HTTP errors whose bodies are still the asset JSON. The protocol falls back to HTTP/1.1
        // when there is no connection.
        return Response.Builder()
            .request(request)
            .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
            .code(entry.code)
            .message(entry.message)
            .body(body)
            .build()
    }
}

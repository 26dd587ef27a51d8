/*
 * Sends each request to the network first with caching disabled and returns it if successful. On
 * failure it keeps the status, message and body, then repeats the request as cache-only, accepting
 * up to 30 days stale. Reader-path URLs repeat as no-cache instead. A 504 retry after an HTTP
 * error yields a rebuilt response from the saved values.
 */
package sg.com.selsadex.platform.android.epaper.interceptor

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that falls back to cached responses when a network request does not succeed.
 * If the cache has nothing (status code 504: Gateway Timeout), the original error response is returned.
 */
internal class CacheControlInterceptor : Interceptor {

    /**
     * Builds a cache-only CacheControl (accepting up to 30 days stale) or a no-cache one.
     */
    private fun buildCacheControl(useCache: Boolean): CacheControl = if (useCache) {
        CacheControl.Builder()
            .onlyIfCached()
            .maxStale(30, TimeUnit.DAYS)
            .build()
    } else {
        CacheControl.Builder()
            .noCache()
            .build()
    }

    /**
     * Tries the network first, then the cache.
     * If the cache answers with 504, a response with the original status code, message and body is built.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The copied error body is always labelled as JSON, whatever its original content type.
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val builder = chain.request().newBuilder()
            .removeHeader("Pragma")
            .cacheControl(buildCacheControl(false))

        var failedOriginalRequest: Response? = null
        val requestWithoutCache = builder.build()
        var originalResponseCode: Int? = null
        var originalResponseMsg: String? = null
        var originalResponse: ResponseBody?

        // Return any successful response. Otherwise fall back to the cache
        try {
            val response = chain.proceed(requestWithoutCache)
            if (response.isSuccessful) return response
            else {
                originalResponseCode = response.code
                originalResponseMsg = response.message
                // Reading the body consumes it, so the text is copied into a new in-memory body
                // before the response is closed below.
                val result = response.body?.string()
                originalResponse = result?.toResponseBody(jsonMediaType)
                failedOriginalRequest = response
            }
        } catch (e: IOException) {
            LogInstrumentation.e(TAG, "Network request failed", e)
            // On an IOException the saved code stays null, so the 504 check below never fires and
            // the retry result is returned as it is.
            originalResponse = null
        }

        failedOriginalRequest?.close()

        val cacheBuilder = requestWithoutCache.newBuilder()
            .removeHeader("Pragma")
            .cacheControl(buildCacheControl(requestWithoutCache.url.toString().contains("epaper/cue/reader").not()))

        // Retry from the cache; requests to the reader endpoint go to the network instead
        val requestWithCache = cacheBuilder.build()
        // The second proceed runs the rest of the chain again for the same request.
        val finalResponse = chain.proceed(requestWithCache)

        // Nothing cached: return the original error response
        if (originalResponseCode != null && finalResponse.code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
            finalResponse.close()
            return Response.Builder()
                .code(originalResponseCode)
                .message(originalResponseMsg.orEmpty())
                .request(requestWithCache)
                .protocol(Protocol.HTTP_1_1)
                .body(originalResponse)
                .build()
        }
        return finalResponse
    }

    companion object {
        private const val TAG = "CacheControlInterceptor"
    }
}

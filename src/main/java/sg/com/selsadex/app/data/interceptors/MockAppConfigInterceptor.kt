/*
 * Answers requests for the app config endpoint with a canned JSON body read from app assets,
 * building a synthetic 200 response without touching the network. Every other request continues
 * down the chain unchanged.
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
class MockAppConfigInterceptor(
    private val context: Context
) : Interceptor {

    private val assetPath = "mock/app-config.json"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        // This is a plain substring test on the full URL, so any host, query string or longer path
        // containing this text also matches.
        return if (url.contains("app/v1/appConfig")) {
            Timber.d(">>> intercept responseJsonFile = $assetPath")
            val body = context.assets.open(assetPath)
                .bufferedReader()
                .use { it.readText() }
                .toResponseBody("application/json".toMediaTypeOrNull())

            Response.Builder()
                .request(request)
                .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(body)
                .build()
        } else {
            chain.proceed(request)
        }
    }
}

/*
 * Short-circuits content recommendation requests with canned JSON from the app's assets, so those
 * calls never reach the network, while every other request proceeds normally. The page query
 * parameter picks one of four asset files.
 */
package sg.com.selsadex.app.data.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class MockContentRecInterceptor(private val context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d(">>> MockContentRecInterceptor intercept")
        val request: Request = chain.request()

        if (request.url.toString().contains("app/v1/content/recommend")) {
            val pageArg = request.url.queryParameter("page")
            var responseJsonFile = "mock/content-rec-page4.json"
            // Pages 1 to 4 select their matching file; a missing or other value, such as page=7,
            // falls back to the page 4 file.
            when (pageArg) {
                "1" -> responseJsonFile = "mock/content-rec-page1.json"
                "2" -> responseJsonFile = "mock/content-rec-page2.json"
                "3" -> responseJsonFile = "mock/content-rec-page3.json"
                "4" -> responseJsonFile = "mock/content-rec-page4.json"
            }
            Timber.d(">>> intercept responseJsonFile = $responseJsonFile")
            // Reads the whole asset as text; if the asset is missing, open throws and the call
            // fails.
            val stream = context.assets.open(responseJsonFile).bufferedReader().use {
                it.readText()
            }
            return Response.Builder()
                .request(request)
                .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(
                    stream.toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                .build()
        } else {
            return chain.proceed(request)
        }
    }
}

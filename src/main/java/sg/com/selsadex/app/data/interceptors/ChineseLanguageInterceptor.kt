/*
 * Converts successful response bodies from simplified to Taiwan traditional Chinese when the app's
 * traditional Chinese setting is on. Requests whose URL contains either of two hard-coded
 * fragments always pass through unchanged.
 */
package sg.com.selsadex.app.data.interceptors

import android.content.Context
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import sg.com.selsadex.app.utils.LocaleManager

class ChineseLanguageInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.url.toString().contains("zaobao.com.sg/web2/") ||
            request.url.toString().contains("zaobao.com.sg/_plat/api/app/")
        ) {
            return chain.proceed(request)
        } else if (LocaleManager.isChineseTraditionalLanguageEnabled()) {
            var response = chain.proceed(request)
            // Only status 200 bodies are rewritten; other responses, and null bodies, are returned
            // as received.
            if (response.code == 200) {
                response.body?.let { body ->
                    var responseText: String? = null
                    try {
                        // string() consumes the body, so the response must be rebuilt with a new
                        // body whether or not the conversion succeeds.
                        responseText = body.string()
                        val convertedText = ChineseConverter.convert(
                            responseText,
                            ConversionType.S2TW,
                            context
                        )
                        val newBody = convertedText.toResponseBody(body.contentType())
                        response = response.newBuilder().body(newBody).build()
                    } catch (_: Exception) {
                        // If conversion threw after the body was read, the unconverted text is
                        // restored with the original content type.
                        responseText?.let {
                            response = response.newBuilder().body(it.toResponseBody(body.contentType())).build()
                        }
                    }
                }
            }
            return response
        } else {
            return chain.proceed(request)
        }
    }

    /**
     * Converts in the reverse direction with TW2S, and returns the input unchanged if conversion
     * throws.
     */
    fun traditionalChineseToSimplified(text: String): String {
        return try {
            ChineseConverter.convert(text, ConversionType.TW2S, context)
        } catch (e: Exception) {
            text
        }
    }
}

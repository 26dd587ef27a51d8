/*
 * Bridges JavaScript in a WebView to native navigation. callNative maps four fixed action strings
 * straight to NativeCallHandler calls and passes any other string to JSONMsgHandler.
 * JSONMsgHandler parses that string into a Location and makes one handler call for each field that
 * is present. The category property is set from outside and only tags analytics for opened URLs,
 * so it must be set before a URL message arrives for that event to go out.
 */
package sg.com.selsadex.appbt.views.webView.usecase

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.webView.WebViewAnalyticManager

class WebAppInterface(private val nativeCallHandler: NativeCallHandler) : KoinComponent {
    private val analyticManager: WebViewAnalyticManager by inject()

    var category: String? = null

    @JavascriptInterface
    fun callNative(location: String) {
        when(location){
            "navigate_setting" -> nativeCallHandler.openSettings()
            "navigate_sticker" -> nativeCallHandler.openStickerView()
            "navigate_pdf" -> nativeCallHandler.openPDFView()
            "navigate_login" -> nativeCallHandler.openLoginView()
            // Anything else is expected to be a JSON message
            else -> JSONMsgHandler().handle(location)
        }
    }

    @Instrumented
    inner class JSONMsgHandler {
        fun handle(data: String) {
            try {
                // A new Gson parses each message, and a null result skips everything. If a message
                // carries several fields, each one fires, in the order URL, article, tag, login,
                // register, subscribe.
                GsonInstrumentation.fromJson(Gson(), data, Location::class.java)?.run {
                    open_url?.let {
                        nativeCallHandler.openWebLink(it)
                        // While category is null the link still opens, but no analytics event is
                        // sent.
                        category?.let { category ->
                            analyticManager.sendUrlClickedEvent(category, it)
                        }
                    }
                    open_article?.let {
                        nativeCallHandler.openArticleDetail(it)
                    }
                    open_tag?.let {
                        nativeCallHandler.openArticleListing(it.tag_id, it.tag_name)
                    }
                    open_login_page?.let {
                        nativeCallHandler.openLoginView()
                    }
                    open_register_page?.let {
                        nativeCallHandler.openLoginView(showSignup = true)
                    }
                    open_subscribe_page?.let {
                        nativeCallHandler.openSubscribePage()
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Messages that are not valid JSON are ignored
            }
        }
    }
    companion object {
        const val ANDROID_ARTICLE_INTERFACE = "AndroidArticleInterface"
    }
}

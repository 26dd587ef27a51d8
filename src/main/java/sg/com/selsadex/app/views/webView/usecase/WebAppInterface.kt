/*
 * Bridges JavaScript in a loaded page to native navigation and analytics. callNative gets a string
 * from the page: four fixed keywords go straight to NativeCallHandler methods, and any other
 * string is handed to JSONMsgHandler, which parses it as a Location object. JSONMsgHandler checks
 * each field of that object in turn, so one message with several non-null fields triggers several
 * handler calls, in code order. The category property is set from outside and is only used to tag
 * URL-click analytics.
 */
package sg.com.selsadex.app.views.webView.usecase

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.webView.WebViewAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction

class WebAppInterface(private val callHandler: NativeCallHandler) : KoinComponent {
    companion object {
        const val ANDROID_ARTICLE_INTERFACE = "AndroidArticleInterface"
    }

    private val analyticManager: WebViewAnalyticManager by inject()
    /**
     * When null, the URL-click analytics event is skipped, but the URL is still opened.
     */
    var category: String? = null

    @JavascriptInterface
    fun callNative(location: String) {
        // Matching is exact and case-sensitive, so "Navigate_setting" is not a keyword and goes to
        // the JSON handler instead.
        when (location) {
            "navigate_setting" -> {
                callHandler.openSettings()
            }

            "navigate_sticker" -> {
                callHandler.openStickerView()
            }

            "navigate_pdf" -> {
                callHandler.openPDFView()
            }

            "navigate_login" -> {
                callHandler.openLoginView()
            }

            else -> {
                // Anything else is expected to be a JSON navigation message
                JSONMsgHandler().handle(location)
            }
        }
    }

    @Instrumented
    inner class JSONMsgHandler {
        fun handle(data: String) {
            try {
                // Gson returns null for empty input, which the following ?. skips, while malformed
                // JSON throws and is silently caught at the end of the method.
                val navigationData = GsonInstrumentation.fromJson(Gson(), data, Location::class.java)
                navigationData?.let { action ->
                    action.open_url?.let { url ->
                        callHandler.openWebLink(url)

                        // The event needs both category and position; if either is missing, only
                        // openWebLink runs.
                        category?.let { category ->
                            action.position?.let {
                                analyticManager.sendUrlClickedEvent(
                                    category = category,
                                    url = url,
                                    position = it.toInt()
                                )
                            }
                        }
                    }

                    action.open_article?.let { articleId ->
                        callHandler.openArticleDetail(articleId)
                    }

                    action.open_tag?.let { tag ->
                        callHandler.openArticleListing(tag.tag_id, tag.tag_name)
                    }

                    action.open_login_page?.let { callHandler.openLoginView() }

                    action.open_register_page?.let { callHandler.openLoginView(showSignup = true) }

                    action.open_subscribe_page?.let { callHandler.openSubscribePage() }

                    // keyword_id is converted to Long here because the handler takes a Long id.
                    action.open_keyword?.let { keyword ->
                        callHandler.openKeywordListing(
                            keywordId = keyword.keyword_id.toLong(),
                            keywordName = keyword.keyword_name,
                            keywordFeed = keyword.keyword_feed
                        )
                    }

                    action.open_section?.let { section ->
                        callHandler.openSectionFeed(section.feed, section.name)
                    }

                    // Only analytics whose click_action equals the SWIPE value are forwarded;
                    // every other click action is ignored.
                    action.send_analytic?.let { analytic ->
                        if (analytic.click_action == ClickAction.SWIPE.value) {
                            analyticManager.sendWebBannerSwipeEvent(
                                category = analytic.click_category,
                                url = analytic.click_title,
                                position = analytic.position
                            )
                        }
                    }
                }
            } catch (ex: JsonSyntaxException) {}
        }
    }
}

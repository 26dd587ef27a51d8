/*
 * Sends every analytics call through Events.send, which writes one debug log line per event under
 * the tag "AnalyticsTracker". Events is a single shared object holding the subscription flag and
 * the e-paper service. setSubscribed and setService change what every later line carries, because
 * those values are read when each line is written. The many trackEvent, trackScreen, trackContent
 * and trackSearch overloads only choose the event name ("event", "screen", "page" and others) and
 * map their arguments to keys, passing articles by documentId and sections by title. The companion
 * adds a shared instance and forwarders for callers that go through it.
 */
package com.zb.sph.app.analytics

import analytics.tracking.enums.ContentType
import analytics.tracking.enums.ScreenName
import android.util.Log
import com.selsadex.foundationkitandroid.database.model.Article
import com.selsadex.foundationkitandroid.database.model.Section
import lib.core.analytics.ScreenType
import sph.core.tracking.MediaType
import sph.core.tracking.PageType

/**
 * The older app's analytics: each call is one event or page view, sent with the reader's subscription state and
 * the e-paper service last set. No analytics service is reached from here: each is written to the platform log.
 */
class AnalyticsTracker {

    enum class AnalyticsAction(val value: String) {
        CLICK("click"),
        SIGNUP_COMPLETE("signup_complete")
    }

    /**
     * On a fresh start this logs, for example, "section path=news/sg, subscribed=false,
     * service=null"; a null path drops only the path pair.
     */
    fun trackSection(sectionPath: String?) = Events.send("section", "path" to sectionPath)

    object Events {
        private var subscribed = false
        private var service: String? = null

        @JvmStatic fun setSubscribed(subscribed: Boolean) { this.subscribed = subscribed }

        @JvmStatic fun setService(service: String?) { this.service = service }

        // notifyChanged, loadSubscription and refreshSubscription all log the same bare
        // "subscription" event, differing only in the state appended at that moment.
        @JvmStatic fun notifyChanged() = send("subscription")

        @JvmStatic fun loadSubscription() = send("subscription")

        @JvmStatic fun refreshSubscription() = send("subscription")

        @JvmStatic fun trackEvent(category: String?, action: String?, label: String?, value: String?, section: String?) =
            send("event", "category" to category, "action" to action, "label" to label, "value" to value, "section" to section)

        @JvmStatic fun trackEvent(category: String?, action: String?, label: String?, section: Section?, pageType: PageType?,
                                  contentCategory: ContentCategory?, title: String?) =
            send("event", "category" to category, "action" to action, "label" to label, "section" to section?.title,
                "page_type" to pageType, "content_category" to contentCategory?.value, "title" to title)

        @JvmStatic fun trackEvent(category: String?, action: String?, article: Article?, section: Section?, from: String?,
                                  contentType: ContentType?) = trackArticleEvent(category, action, article, section, from, contentType)

        // Uses the same keys as trackPageView, except that the screen enum goes under
        // "screen_type" instead of "screen_name".
        @JvmStatic fun trackEvent(section: String?, name: String?, subSection: String?, author: String?, page: Int, paid: Boolean,
                                  url: String?, contentType: ContentType?, screenType: ScreenType?, title: String?) =
            send("screen", "section" to section, "name" to name, "sub_section" to subSection, "author" to author, "page" to page,
                "paid" to paid, "url" to url, "content_type" to contentType, "screen_type" to screenType, "title" to title)

        @JvmStatic fun trackScreen(section: String?, name: String?, subSection: String?, author: String?, page: Int, paid: Boolean,
                                   url: String?, contentType: ContentType?, screenName: ScreenName?, title: String?) =
            trackPageView(section, name, subSection, author, page, paid, url, contentType, screenName, title)

        @JvmStatic fun trackPageView(section: String?, name: String?, subSection: String?, author: String?, page: Int, paid: Boolean,
                                     url: String?, contentType: ContentType?, screenName: ScreenName?, title: String?) =
            send("screen", "section" to section, "name" to name, "sub_section" to subSection, "author" to author, "page" to page,
                "paid" to paid, "url" to url, "content_type" to contentType, "screen_name" to screenName, "title" to title)

        @JvmStatic fun trackArticleEvent(category: String?, action: String?, article: Article?, section: Section?, from: String?,
                                         contentType: ContentType?) =
            send("event", "category" to category, "action" to action, "article" to article?.documentId,
                "section" to section?.title, "from" to from, "content_type" to contentType)

        @JvmStatic fun trackMedia(category: String?, action: String?, article: Article?, section: Section?, from: String?,
                                  mediaType: MediaType?) =
            send("event", "category" to category, "action" to action, "article" to article?.documentId,
                "section" to section?.title, "from" to from, "media_type" to mediaType)

        // Shifts its arguments into the five-string trackEvent: id is logged as "label", label as
        // "value" and value as "section", while category stays "category".
        @JvmStatic fun trackContent(id: String?, action: String?, label: String?, value: String?, category: String?) =
            trackEvent(category, action, id, label, value)

        // contentCategory is logged under the "section" key.
        @JvmStatic fun trackSearch(category: String?, action: String?, label: String?, value: String?, contentCategory: String?) =
            trackEvent(category, action, label, value, contentCategory)

        @JvmStatic fun trackPage(section: Section?, article: Article?, page: Int, from: String?, title: String?, pageType: PageType?) =
            send("page", "section" to section?.title, "article" to article?.documentId, "page" to page, "from" to from,
                "title" to title, "page_type" to pageType)

        internal fun send(name: String, vararg params: Pair<String, Any?>) {
            // Null-valued parameters are dropped, but subscribed and service are always appended,
            // so an unset service still shows as "service=null". Each pair is written as key=value
            // using the value's toString, and the pairs are joined by ", ".
            val values = params.filter { it.second != null } + ("subscribed" to subscribed) + ("service" to service)
            Log.d("AnalyticsTracker", name + " " + values.joinToString { it.first + "=" + it.second })
        }
    }

    companion object {
        /**
         * Created eagerly when the class loads; getInstance always returns this same object, while
         * all the state lives in Events.
         */
        private val instance = AnalyticsTracker()

        /**
         * Exposes the Events object to Java as a static field, so callers can reach it either this
         * way or directly.
         */
        @JvmField val events = Events

        @JvmStatic fun getInstance() = instance

        fun sendPageView(section: Section?, article: Article?, page: Int, from: String?, title: String?, pageType: PageType?) =
            Events.trackPage(section, article, page, from, title, pageType)

        fun setSubscribed(subscribed: Boolean) = Events.setSubscribed(subscribed)

        /**
         * Produces the same log line as Events.notifyChanged.
         */
        fun sendSubscriptionEvent() = Events.send("subscription")

        /**
         * found is logged as true or false; a null keyword drops only the keyword pair.
         */
        fun sendSearchTag(keyword: String?, found: Boolean) = Events.send("search", "keyword" to keyword, "found" to found)
    }
}

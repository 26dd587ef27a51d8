/*
 * Provides a base for home-screen analytics that builds on AnalyticManager and hands bookmark and
 * article tracking calls to the two injected managers through Kotlin interface delegation, unless
 * a subclass overrides them.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.utils.WelredorPageTracker

/**
 * The FirebaseAnalytics instance is only passed to the AnalyticManager constructor and is not kept
 * as a field here.
 */
abstract class BaseHomeAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val bookmarksAnalytics: BookmarksAnalyticManager,
    private val articleAnalytics: ArticleAnalyticManager
) : AnalyticManager(firebaseAnalytics), BookmarksAnalyticManager by bookmarksAnalytics,
    ArticleAnalyticManager by articleAnalytics {

    /**
     * Each hook below has an empty body, so it records nothing on a subclass that does not
     * override it.
     */
    open fun sendPushNotificationOption(isOn: Boolean) {
    }

    open fun startInAppMessaging() {
    }

    open fun setLevel2() {
    }

    open fun sendWelredorPageView(pageTracker: WelredorPageTracker) {
    }

    open fun sendHalalClickEvent() {
    }

    open fun sendScreenView() {
    }


    open fun sendEndOfPage() {

    }
}

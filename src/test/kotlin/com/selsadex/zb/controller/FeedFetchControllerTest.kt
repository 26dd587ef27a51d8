/*
 * Checks that a feed request made while the network monitor says offline, with no feed stored,
 * starts the alert activity exactly once. The callbacks are empty because only the started intents
 * are checked.
 */
package com.selsadex.zb.controller

import com.selsadex.zb.activities.AlertActivity
import com.selsadex.zb.model.Article
import com.selsadex.zb.model.FeedFetchCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedFetchControllerTest {
    @Test
    fun offlineWithNoStoredFeedOpensOneNoNetworkAlert() {
        val app = RuntimeEnvironment.getApplication()
        // Forcing the monitor singleton offline sends the request down its no-network path.
        NetworkMonitorSingleton.instance.connected = false
        FeedFetchController().getFeedFromDbIfNotExpired(FeedFetchController.FEED.FORUM, object : FeedFetchCallBack {
            override fun feedFetchTimeout() {}
            override fun feedReady(articles: ArrayList<Article>?) {}
            override fun feedFetchError(msg: String?) {}
            override fun cancelledByUser() {}
        }, app, null, false)
        // nextStartedActivity removes the intent it returns, so the null on the next call shows no
        // second activity was started.
        assertEquals(AlertActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

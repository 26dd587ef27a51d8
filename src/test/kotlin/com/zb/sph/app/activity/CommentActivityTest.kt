/*
 * Launches CommentActivity for an article address and inspects its web view. commentPageOf returns
 * the last URL the web view loaded, which shows how the article address is put into the comment
 * page's query. AnsweringHandler records whether the activity's WebViewClient proceeded with a
 * login or cancelled when a host asked for HTTP authentication.
 */
package com.zb.sph.app.activity

import android.content.Intent
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.zb.sph.zaobaosingapore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {

    @Test
    fun opensTheArticlesCommentPage() {
        // A plain article address goes straight into the url parameter, followed by the page-size
        // parameter of 10.
        assertEquals(
            "https://comments.example/mobileapi/fbcomment.php?url=https://news.example/a1&size=10",
            commentPageOf("https://news.example/a1")
        )
    }

    @Test
    fun keepsTheArticleAddressOwnQueryInTheCommentPage() {
        // The article's own ?, = and & come out as %3F, %3D and %26. The article's id and ref stay
        // inside url instead of turning into extra parameters of the comment page.
        assertEquals(
            "https://comments.example/mobileapi/fbcomment.php?url=https://news.example/story%3Fid%3D7%26ref%3Dhome&size=10",
            commentPageOf("https://news.example/story?id=7&ref=home")
        )
    }

    @Test
    fun givesItsLoginOnlyToTheCommentSite() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("ARTICLE_URL_KEY", "https://news.example/a1")
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view_comment)
        // The client is taken from the Robolectric shadow, so its callbacks can be called directly
        // without any network.
        val client = shadowOf(webView).webViewClient

        val commentSite = AnsweringHandler()
        // The same realm, "api", is asked for from two hosts, so any difference in the answers can
        // only come from the host name.
        client.onReceivedHttpAuthRequest(webView, commentSite, "comments.example", "api")
        val otherSite = AnsweringHandler()
        client.onReceivedHttpAuthRequest(webView, otherSite, "login.example", "api")

        // The comment host gets proceed with the activity's username. Any other host is refused
        // through cancel.
        assertEquals("YOUR_API_USERNAME", commentSite.answer)
        assertEquals("cancelled", otherSite.answer)
    }

    /** Keeps what the screen answered to a site's request for a login. */
    private class AnsweringHandler : HttpAuthHandler() {
        /**
         * Stays null if neither proceed nor cancel was called.
         */
        var answer: String? = null

        override fun proceed(username: String, password: String) {
            // Only the username is kept, because that is all the assertions compare.
            answer = username
        }

        override fun cancel() {
            answer = "cancelled"
        }
    }

    /** The address that the comment screen, opened for the article at [articleUrl], loads in its web view. */
    private fun commentPageOf(articleUrl: String): String? {
        // The article address travels in the ARTICLE_URL_KEY extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("ARTICLE_URL_KEY", articleUrl)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.web_view_comment)).lastLoadedUrl
    }
}

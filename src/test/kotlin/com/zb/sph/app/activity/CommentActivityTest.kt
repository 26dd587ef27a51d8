package com.zb.sph.app.activity

import android.content.Intent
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
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("ARTICLE_URL_KEY", "https://news.example/a1")
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()

        val comments = activity.findViewById<WebView>(R.id.web_view_comment)
        assertEquals(
            "https://comments.example/mobileapi/fbcomment.php?url=https://news.example/a1&size=10",
            shadowOf(comments).lastLoadedUrl
        )
    }

    @Test
    fun keepsTheArticleAddressOwnQueryInTheCommentPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("ARTICLE_URL_KEY", "https://news.example/story?id=7&ref=home")
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()

        val comments = activity.findViewById<WebView>(R.id.web_view_comment)
        assertEquals(
            "https://comments.example/mobileapi/fbcomment.php?url=https://news.example/story%3Fid%3D7%26ref%3Dhome&size=10",
            shadowOf(comments).lastLoadedUrl
        )
    }
}

/*
 * Opens ArticleDetailActivity the way a list tap does and checks what it renders and starts.
 * openFromList starts the app initializer and puts the article in ArticleCache. It then launches
 * the activity with an intent that names a section and position 0, and drains the main looper. The
 * tests check the headline, the byline of a native article and the tag row. The last test opens by
 * article id alone and taps share before any article is known.
 */
package com.zb.sph.app.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selsadex.foundationkitandroid.database.model.Article
import com.selsadex.foundationkitandroid.database.model.Section
import com.selsadex.foundationkitandroid.database.model.Tag
import com.zb.sph.app.util.AppInitializer
import com.zb.sph.app.util.ArticleCache
import com.zb.sph.app.views.ZBTagContainerLayout
import com.zb.sph.zaobaosingapore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    @Test
    fun showsTheHeadlineOfTheArticleTappedInAList() {
        // A free article (paid "0") with only an id, a headline and a short HTML body.
        val activity = openFromList(Article().apply {
            documentId = "a1"
            headline = "Harbour bridge reopens"
            content = "<p>The bridge reopened on Monday.</p>"
            paid = "0"
        })

        assertEquals("Harbour bridge reopens", activity.findViewById<TextView>(R.id.article_headline).text.toString())
    }

    /**
     * Returns the activity after setup and after the main looper has been drained, so work that
     * was posted during creation has already run.
     */
    private fun openFromList(article: Article): ArticleDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.initializer.start(app)
        // As a list's tap opens it (PrintEditionActivity.openSection): the list is cached, the intent names the row.
        ArticleCache.save(listOf(article))
        // The section carries both a title and an English name in its metadata.
        val section = Section().apply { title = "Singapore"; metaData = hashMapOf("section_en" to "Singapore") }
        val intent = Intent(app, ArticleDetailActivity::class.java)
            .putExtra("premium", true).putExtra("section", section).putExtra("article_position", 0)
            .putExtra("from", "listing page")
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // Runs whatever the activity posted while being created before the caller inspects its
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun tappingATagAfterAnUnnamedOneOpensThatTag() {
        val article = Article().apply {
            documentId = "a1"
            headline = "Harbour bridge reopens"
            content = "<p>The bridge reopened on Monday.</p>"
            paid = "0"
            // The first tag has an empty name, and the second is the one a reader can see.
            tags = listOf(Tag().apply { tagId = 1; name = "" }, Tag().apply { tagId = 2; name = "Transport" })
        }
        val activity = openFromList(article)

        // Child 0 of the tag container is clicked. The assertions below expect it to be the
        // Transport tag, so the unnamed tag must get no view of its own.
        activity.findViewById<ZBTagContainerLayout>(R.id.tag_keyword_container).getChildAt(0).performClick()

        // The click must start TagKeywordActivity with the id and name of the second tag, not of
        // the unnamed first one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TagKeywordActivity::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra("TAG_ID", -1))
        assertEquals("Transport", started.getStringExtra("TAG_NAME"))
    }

    @Test
    fun aNativeArticleWithoutDateSourceOrAuthorShowsAnEmptyByline() {
        val article = Article().apply {
            documentId = "a1"
            headline = "Harbour bridge reopens"
            content = "<p>The bridge reopened on Monday.</p>"
            paid = "0"
            // A native article with no date, source or author set.
            renderType = "NATIVE"
        }
        val activity = openFromList(article)

        assertEquals("Harbour bridge reopens", activity.findViewById<TextView>(R.id.article_headline).text.toString())
        // With none of the byline parts present, the byline view must be empty and not hold
        // separators or placeholder text.
        assertEquals("", activity.findViewById<TextView>(R.id.pub_details).text.toString())
    }

    @Test
    fun shareTappedWhileAnArticleOpenedByIdLoadsSharesNothing() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.initializer.start(app)
        // The intent names only an article id, with no cached list or position, so the activity
        // has no article when share is tapped.
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra("article_id", "a1")

        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.action_share).performClick()

        // Tapping share must not start any activity, such as a share chooser.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

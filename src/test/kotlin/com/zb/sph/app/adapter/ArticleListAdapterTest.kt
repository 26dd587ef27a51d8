/*
 * Builds an ArticleListAdapter for a home-view section, hosted by a bare fragment, and binds its
 * rows by hand. Every row click passes an article position to the callback, which collects it in
 * opened. The tests check that the list rows below the rotator open the articles the rotator
 * leaves out. They also check how rotator pages map to article positions when the rotator loops.
 */
package com.zb.sph.app.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selsadex.foundationkitandroid.database.model.Article
import com.selsadex.foundationkitandroid.database.model.PhotoGallery
import com.selsadex.foundationkitandroid.database.model.Section
import com.zb.sph.zaobaosingapore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleListAdapterTest {
    /**
     * The article positions that row clicks reported to the adapter's callback, in click order.
     */
    private val opened = mutableListOf<Int>()
    private lateinit var activity: FragmentActivity

    /**
     * Only an article made with an image gets a photo gallery, whose metadata holds the picture
     * URL.
     */
    private fun article(id: String, withImage: Boolean) = Article().apply {
        documentId = id
        headline = "Story $id"
        if (withImage) photoGalleries = listOf(PhotoGallery().apply { metaData = hashMapOf("url" to "https://img.example/$id.jpg") })
    }

    // Home view with two rotator articles; the first article has no image, so the rotator takes a1 and a2.
    private fun homeAdapter(): ArticleListAdapter {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "list").commitNow()
        val section = Section().apply { title = "Home"; metaData = hashMapOf("display_type" to "HOMEVIEW") }
        val articles = mutableListOf(article("a0", false), article("a1", true), article("a2", true), article("a3", false))
        // The click lambda ignores its second argument and records only the position.
        return ArticleListAdapter(fragment, { position, _ -> opened += position }, articles, section, 2)
    }

    @Test
    fun homeViewListRowsOpenTheArticlesLeftOutOfTheRotator() {
        val adapter = homeAdapter()
        val parent = FrameLayout(activity)
        // Row 0 is the rotator, so rows 1 and 2 are the list rows, each created with the view type
        // the adapter reports.
        for (row in 1..2) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(row))
            adapter.onBindViewHolder(holder, row)
            holder.itemView.findViewById<View>(R.id.item_container).performClick()
        }
        // The list rows open a0 and a3, at positions 0 and 3, which are the articles the rotator
        // did not take.
        assertEquals(listOf(0, 3), opened)
    }

    @Test
    fun theFirstRealPageOfALoopingRotatorOpensTheFirstRotatorArticle() {
        val adapter = homeAdapter()
        val parent = FrameLayout(activity)
        // The rotator row is bound first, before its page mapping is queried.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Pages 1 and 2 map to a1 and a2 at the same indices. Page 1 is treated as the first real
        // page, so page 0 is an extra page for looping.
        assertEquals(1, adapter.getArticlePositionByRotatorPosition(1))
        assertEquals(2, adapter.getArticlePositionByRotatorPosition(2))
    }
}

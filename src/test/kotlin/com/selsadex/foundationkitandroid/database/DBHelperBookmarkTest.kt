/*
 * Checks how bookmarks in DBHelper interact with deleteArticle and with the bookmark limit. The
 * articles are stored through ParsingUtils.createArticleList under section 5 of a Robolectric
 * application database.
 */
package com.selsadex.foundationkitandroid.database

import com.google.gson.Gson
import com.selsadex.foundationkitandroid.utils.ParsingUtils
import com.selsadex.foundationkitandroid.utils.parsingmodel.Container
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBHelperBookmarkTest {
    private val page = """{"current_page":1,"total_pages":1,"hits":[
        {"_index":"articles","_type":"article","_source":{"documentid":"a1","headline_en":"First","body_en":"One"}},
        {"_index":"articles","_type":"article","_source":{"documentid":"a2","headline_en":"Second","body_en":"Two"}}]}"""

    /**
     * Gives each test a database holding a1 and a2 from page, both filed under section 5.
     */
    private fun storedSection(): DBHelper {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        ParsingUtils.createArticleList(5, 0, true, Gson().fromJson(page, Container::class.java), db)
        return db
    }

    @Test
    fun aBookmarkedArticleOutlivesTheCleanUpUntilItIsUnbookmarked() {
        val db = storedSection()

        assertTrue(db.saveBookmark("a1", 10))
        // With a1 bookmarked under a limit of 10, deleting both articles leaves a1 readable and
        // removes a2; once the bookmark is removed, the same delete removes a1 too.
        db.deleteArticle("a1")
        db.deleteArticle("a2")

        assertEquals("First", db.getArticle("a1").headline)
        assertNull(db.getArticle("a2"))
        assertEquals(listOf("a1"), db.bookmarkedArticles.map { it.documentId })
        assertTrue(db.removeBookmark("a1"))
        db.deleteArticle("a1")
        assertNull(db.getArticle("a1"))
        assertEquals(0, db.bookmarksCount)
    }

    @Test
    fun aBookmarkedArticleKeepsItsTagsAndAuthorsButLeavesItsSection() {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        // Only the first hit's body matches the replaced text, so just a1 gets the tag and the
        // author.
        val tagged = page.replace("\"body_en\":\"One\"", "\"body_en\":\"One\",\"tags\":[{\"id\":7,\"name\":\"Budget\"}],\"author\":[{\"id\":3,\"name\":\"Tan\"}]")
        ParsingUtils.createArticleList(5, 0, true, Gson().fromJson(tagged, Container::class.java), db)

        db.saveBookmark("a1", 10)
        db.deleteArticle("a1")

        assertEquals(listOf("Budget"), db.getArticle("a1").tags.map { it.name })
        assertEquals(listOf("Tan"), db.getArticle("a1").authors.map { it.name })
        // a1 is kept with its tags and authors but is no longer listed under section 5.
        assertEquals(listOf("a2"), db.getArticlesBySectionID(5).map { it.documentId })
    }

    @Test
    fun savingABookmarkPastTheLimitDropsOne() {
        val db = storedSection()

        // With a limit of 1, the second save leaves one bookmark; only the count is asserted, not
        // which article keeps it.
        db.saveBookmark("a1", 1)
        db.saveBookmark("a2", 1)

        assertEquals(1, db.bookmarksCount)
    }
}

package com.selsadex.foundationkitandroid.utils

import com.google.gson.Gson
import com.selsadex.foundationkitandroid.database.DBHelper
import com.selsadex.foundationkitandroid.utils.parsingmodel.Container
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParsingUtilsTest {
    private val page = """{"current_page":1,"total_pages":1,"hits":[
        {"_index":"articles","_type":"article","_source":{"documentid":"a1","headline_en":"First",
         "body_en":"<p>One</p>","tags":[{"id":7,"name":"Budget"}],"author":[{"id":3,"name":"Tan"}]}},
        {"_index":"articles","_type":"article","_source":{"documentid":"a2","headline_cn":"第二","body_cn":"二"}}]}"""

    @Test
    fun aSectionPageIsParsedStoredAndReadBackInItsOrder() {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        val container = Gson().fromJson(page, Container::class.java)

        val articles = ParsingUtils.createArticleList(5, 0, true, container, db)

        assertEquals(listOf("First", "第二"), articles.map { it.headline })
        assertEquals(listOf("<p>One</p>", "二"), articles.map { it.content })
        assertEquals(listOf("a1", "a2"), db.getArticlesBySectionID(5).map { it.documentId })
        assertEquals(listOf("Budget"), db.getArticleTags("a1").map { it.name })
        assertEquals(listOf("Tan"), db.getArticleAuthors("a1").map { it.name })
        assertEquals(0, db.getArticlesBySectionID(6).size)
    }
}

/*
 * Parses sample article pages and section menus with Gson, stores them through ParsingUtils into a
 * Robolectric DBHelper, and checks both the returned objects and what the database reads back. The
 * article tests cover English and Chinese fields, tags, authors and story threads. The section
 * test covers ordering, parent links and subsection URLs.
 */
package com.selsadex.foundationkitandroid.utils

import com.google.gson.Gson
import com.selsadex.foundationkitandroid.database.DBHelper
import com.selsadex.foundationkitandroid.utils.parsingmodel.Container
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParsingUtilsTest {
    /**
     * a1 has only English fields, an HTML body, one tag and one author; a2 has only Chinese
     * fields.
     */
    private val page = """{"current_page":1,"total_pages":1,"hits":[
        {"_index":"articles","_type":"article","_source":{"documentid":"a1","headline_en":"First",
         "body_en":"<p>One</p>","tags":[{"id":7,"name":"Budget"}],"author":[{"id":3,"name":"Tan"}]}},
        {"_index":"articles","_type":"article","_source":{"documentid":"a2","headline_cn":"第二","body_cn":"二"}}]}"""

    @Test
    fun aSectionPageIsParsedStoredAndReadBackInItsOrder() {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        val container = Gson().fromJson(page, Container::class.java)

        val articles = ParsingUtils.createArticleList(5, 0, true, container, db)

        // headline and content come from whichever language the hit carries, and the body's HTML
        // is kept as it is.
        assertEquals(listOf("First", "第二"), articles.map { it.headline })
        assertEquals(listOf("<p>One</p>", "二"), articles.map { it.content })
        assertEquals(listOf("a1", "a2"), db.getArticlesBySectionID(5).map { it.documentId })
        assertEquals(listOf("Budget"), db.getArticleTags("a1").map { it.name })
        assertEquals(listOf("Tan"), db.getArticleAuthors("a1").map { it.name })
        assertEquals(0, db.getArticlesBySectionID(6).size)
    }

    @Test
    fun everyStoryOfAStoredArticleIsKept() {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        // Adds two story threads to a1 only; the same page is stored twice below.
        val threaded = page.replace("\"author\":[{\"id\":3,\"name\":\"Tan\"}]", "\"author\":[{\"id\":3,\"name\":\"Tan\"}]," +
            "\"storythreads\":[{\"code\":\"ge\",\"name_en\":\"Election\",\"weight\":\"2\"},{\"code\":\"bu\",\"name_en\":\"Budget\",\"weight\":\"1\"}]")

        ParsingUtils.createArticleList(5, 0, true, Gson().fromJson(threaded, Container::class.java), db)
        ParsingUtils.createArticleList(5, 0, true, Gson().fromJson(threaded, Container::class.java), db)

        // The second store does not repeat the stories: a1 still has two, in the order they were
        // given.
        assertEquals(listOf("Election", "Budget"), db.getStories("a1").map { it.nameEn })
        assertEquals(listOf("Election", "Budget"), db.getArticle("a1").stories.map { it.nameEn })
    }

    private val sections = """[
        {"section": "News", "section_id": 1, "level": 0, "feed": "news", "section_url": "https://example.test/news",
         "view_type": "list", "metadata": {"ga": "news"},
         "subsections": [{"section": "Singapore", "section_id": 11, "level": 1, "feed": "sg", "view_type": "list"},
                         {"section": "World", "section_id": 12, "level": 1, "feed": "world", "view_type": "list"}]},
        {"section": "Sport", "section_id": 2, "level": 0, "feed": "sport", "section_url": "https://example.test/sport",
         "view_type": "grid", "subsections": []}]"""

    @Test
    fun theSectionMenuIsParsedStoredAndQueried() {
        val db = DBHelper(RuntimeEnvironment.getApplication())
        val json = Gson().fromJson(sections, Array<JsonSection>::class.java)

        val parsed = ParsingUtils.createSectionList(json, db)

        assertEquals(listOf("News", "Sport"), parsed.map { it.title })
        // Main sections are numbered from 1 in their JSON order, while subsections are numbered
        // from 0, as the asserts below show.
        assertEquals(listOf(1, 2), parsed.map { it.order })
        assertEquals(listOf("0", "1"), parsed.map { it.mainSection })
        val subsections = parsed[0].subSectionList
        assertEquals(listOf(0, 1), subsections.map { it.order })
        // Each subsection's parentSectionId is its main section's section_id, and World, which has
        // no section_url of its own, carries News's.
        assertEquals(listOf(1, 1), subsections.map { it.parentSectionId })
        assertEquals("https://example.test/news", subsections[1].sectionUrl)
        // mainSections returns only Sport here. getAllSubSections is sorted because only which
        // subsections come back is checked, not their order.
        assertEquals(listOf(2), db.mainSections.map { it.sectionId })
        assertEquals(listOf("Singapore", "World"), db.getAllSubSections(1).map { it.title }.sorted())
    }
}

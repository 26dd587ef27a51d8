package com.valtalia.bookmark

import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.repo.BookmarkRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {

    private fun bookmark(refId: String, publication: String, issue: String) =
        BookmarkData(0, "id-$issue", refId, "Title $refId", "Desk", 0L, "1", "", "01-01-2026", publication, issue, "url-$issue", "")

    private val repository = BookmarkRepository(RuntimeEnvironment.getApplication())

    @Before
    fun clearBookmarks() = runBlocking {
        repository.getOrderedBookmarkInList().mapNotNull { it.data.takeIf { _ -> !it.isHeader && !it.shouldShowPubName } }
            .forEach(repository::deleteBookmarkData)
    }

    @Test
    fun bookmarksAreListedByPublicationThenIssueAndADeletedOneIsGone() = runBlocking {
        listOf(bookmark("A", "P", "I1"), bookmark("B", "P", "I2"), bookmark("C", "Q", "I1"), bookmark("D", "P", "I1"))
            .forEach(repository::insertBookmarkData)

        val rows = repository.getOrderedBookmarkInList().map {
            when {
                it.shouldShowPubName -> "publication ${it.pubName}"
                it.isHeader -> "issue ${it.dateString}"
                else -> it.data!!.refId
            }
        }
        assertEquals(listOf("publication P", "issue I1", "A", "D", "issue I2", "B", "publication Q", "issue I1", "C"), rows)

        repository.deleteBookmarkData(repository.getBookmarkById("A").single())
        assertTrue(repository.getBookmarkById("A").isEmpty())
    }
}

/*
 * Checks grouping, deletion, tapping and thumbnail binding with the bookmark repository on the
 * Robolectric application's database. getOrderedBookmarkInList returns one flat list of wrappers:
 * a publication row, its issue header rows, and each issue's bookmark rows. A FragmentActivity
 * implementing OnBookmarkListener records what the bookmark fragment opens. The tap and thumbnail
 * tests poll the main looper with a deadline, since loading and decoding happen off the main
 * thread. Every stored bookmark is deleted before each test.
 */
package com.valtalia.bookmark

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.ItemBookmarkBinding
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.bookmark.view.BookMarkDataVH
import com.valtalia.bookmark.view.BookmarkFragment
import com.valtalia.bookmark.view.OnBookMarkClickedListener
import com.valtalia.bookmark.view.OnBookmarkListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {

    /**
     * Implements OnBookmarkListener so the fragment's clicks are collected in opened.
     */
    class Reader : FragmentActivity(), OnBookmarkListener {
        val opened = mutableListOf<BookmarkData>()
        override fun onBookmarkClicked(item: BookmarkData) {
            opened += item
        }
    }

    /**
     * refId, publication and issue vary; the id and url come from the issue, so bookmarks of one
     * issue share an id, and lookups below go by refId.
     */
    private fun bookmark(refId: String, publication: String, issue: String) =
        BookmarkData(0, "id-$issue", refId, "Title $refId", "Desk", 0L, "1", "", "01-01-2026", publication, issue, "url-$issue", "")

    private val repository = BookmarkRepository(RuntimeEnvironment.getApplication())

    @Before
    fun clearBookmarks() = runBlocking {
        // Keeps only wrappers that are neither issue headers nor publication rows and deletes
        // their bookmarks; inside takeIf, it is still the outer wrapper because the lambda's own
        // parameter is ignored.
        repository.getOrderedBookmarkInList().mapNotNull { it.data.takeIf { _ -> !it.isHeader && !it.shouldShowPubName } }
            .forEach(repository::deleteBookmarkData)
    }

    @Test
    fun bookmarksAreListedByPublicationThenIssueAndADeletedOneIsGone() = runBlocking {
        // D is inserted last but is listed with A under publication P's issue I1.
        listOf(bookmark("A", "P", "I1"), bookmark("B", "P", "I2"), bookmark("C", "Q", "I1"), bookmark("D", "P", "I1"))
            .forEach(repository::insertBookmarkData)

        val rows = repository.getOrderedBookmarkInList().map {
            when {
                it.shouldShowPubName -> "publication ${it.pubName}"
                it.isHeader -> "issue ${it.dateString}"
                else -> it.data!!.refId
            }
        }
        // P holds I1 with A and D and I2 with B; Q holds I1 with C; each publication row comes
        // before its issue headers, and each header before its bookmarks.
        assertEquals(listOf("publication P", "issue I1", "A", "D", "issue I2", "B", "publication Q", "issue I1", "C"), rows)

        // single() requires exactly one bookmark with refId A.
        repository.deleteBookmarkData(repository.getBookmarkById("A").single())
        assertTrue(repository.getBookmarkById("A").isEmpty())
    }

    @Test
    fun aTappedBookmarkIsOpenedByTheReader() {
        repository.insertBookmarkData(bookmark("page-3", "P", "I1"))
        val reader = Robolectric.buildActivity(Reader::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its RecyclerView can be looked up
        // straight away.
        reader.supportFragmentManager.beginTransaction().add(android.R.id.content, BookmarkFragment()).commitNow()
        val list = reader.findViewById<RecyclerView>(R.id.rv_bookmark)

        // The list is filled from the database off the main thread; the row's click is set once it is bound.
        val end = System.currentTimeMillis() + 5000
        while (reader.opened.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // idleFor also moves the looper clock on by 50 ms, so delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The publication header, the issue header, then the bookmark's row.
            list.getChildAt(2)?.performClick()
        }
        assertEquals("page-3", reader.opened.single().refId)
    }

    @Test
    fun aRowUsedForABookmarkWithoutThumbnailShowsTheNextOnesThumbnail() {
        val thumb = File(RuntimeEnvironment.getApplication().filesDir, "thumb.png")
        // A real 4 by 4 PNG gives the decoder an image to load.
        thumb.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val without = BookmarkWrapper(false, null, bookmark("A", "P", "I1"))
        val with = BookmarkWrapper(false, null, bookmark("B", "P", "I1").apply { thumbPath = thumb.path })
        val reader = Robolectric.buildActivity(Reader::class.java).setup().get()
        val row = BookMarkDataVH(ItemBookmarkBinding.inflate(reader.layoutInflater))
        val listener = object : OnBookMarkClickedListener {
            override fun onBookmarkClicked(item: BookmarkWrapper, position: Int) {}
        }

        // The same holder is bound to A, idled, then rebound to B, as when a row is recycled; B's
        // thumbnail must end up shown.
        row.bind(without, listener, listOf(without, with))
        shadowOf(Looper.getMainLooper()).idle()
        row.bind(with, listener, listOf(without, with))
        // The thumbnail is decoded off the main thread.
        val end = System.currentTimeMillis() + 5000
        // Waits until a drawable is set or five seconds pass.
        while (row.binding.ivThumb.drawable == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, row.binding.ivThumb.visibility)
    }
}

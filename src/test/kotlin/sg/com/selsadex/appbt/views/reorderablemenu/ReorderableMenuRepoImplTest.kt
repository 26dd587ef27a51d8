/*
 * Checks how ReorderableMenuRepoImpl splits the server's menu items into selected and unselected
 * lists, before and after a saved order. The repo uses a file-backed Preferences DataStore in a
 * temporary folder. The tracker's current section and the Simplified Chinese converter both affect
 * the split: the test expects the current section to be highlighted, and a traditional key to
 * match its saved simplified form.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.reorderablemenu.ItemData

@RunWith(RobolectricTestRunner::class)
class ReorderableMenuRepoImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The same tracker instance is given to the repo, so saveCurrentSection in the test is visible
     * to it.
     */
    private val tracker = SectionFeedTrackerUseCase()
    /**
     * Lazy, because the temporary folder exists only once the rule has run, which is after the
     * test instance is built.
     */
    private val repo by lazy {
        ReorderableMenuRepoImpl(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                // Creates and then deletes the file, leaving only its path, so the store starts
                // with no data.
                folder.newFile("menu.preferences_pb").also { it.delete() }
            },
            SimplifiedChineseConverterImpl(RuntimeEnvironment.getApplication()),
            tracker
        )
    }

    /**
     * Uses the same string for the title and the key.
     */
    private fun item(key: String) = ItemData(title = key, key = key)

    @Test
    fun savedOrderIsReadBackAndNewSectionsFollowTheUnselected() = runBlocking {
        val home = item("首頁")
        val world = item("World")
        val sport = item("Sport")
        val tech = item("Tech")
        val added = item("Added")
        // Sport is marked as the current section, which the test expects to show as highlighted.
        tracker.saveCurrentSection("Sport")

        // Before any save every item is selected, in the server's order.
        val (allSelected, noneUnselected) = repo.splitUserSelection(listOf(home, world, sport, tech))!!
        // With nothing saved, all four items come back in input order.
        assertEquals(listOf("首頁", "World", "Sport", "Tech"), allSelected.map { it.key })
        assertEquals(emptyList<ItemData>(), noneUnselected)

        // Saved keys are stored in simplified form, so the traditional home key still matches.
        repo.saveUserSelection(listOf("Sport", "首頁"))
        // The saved non-selected order puts Tech before World.
        repo.saveNonSelectedItems(listOf("Tech", "World"))

        // The input order differs from the saved one, and it includes Added, which was never
        // saved.
        val (selected, unselected) = repo.splitUserSelection(listOf(home, world, added, sport, tech))!!
        // Selected items follow the saved order, not the input order.
        assertEquals(listOf("Sport", "首頁"), selected.map { it.key })
        // Only the home item is expected to be locked.
        assertEquals(listOf(false, true), selected.map { it.isLocked })
        // Only Sport, the tracker's current section, is highlighted.
        assertEquals(listOf(true, false), selected.map { it.isHighlighted })
        // Saved unselected items keep their saved order, and the unsaved new item comes after
        // them.
        assertEquals(listOf("Tech", "World", "Added"), unselected.map { it.key })
    }
}

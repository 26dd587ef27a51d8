/*
 * Runs the purge steps one at a time on a temporary folder. A config is turned into input data and
 * back again, and a filename condition picks the subfolders whose date names are older than the
 * days to keep. Those folders are deleted, and the list of deleted names becomes a result that is
 * sent as a broadcast. Folder names come from daysAgo, so the fixtures stay relative to today's
 * date. Each test restarts Koin with purgeModule.
 */
package sg.com.selsadex.main.work

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.di.purgeModule
import sg.com.selsadex.main.work.usecase.impl.BuildInputDataUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.BuildPurgeConfigUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.FilteredDataActionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessConditionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessResultUseCaseImpl
import sg.com.selsadex.model.FilenameCondition
import sg.com.selsadex.model.PurgeConfig
import sg.com.selsadex.model.PurgerResult
import sg.com.selsadex.model.SourceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The steps of PurgeWorker.doWork, in its order, on the config Purger hands to WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class PurgeWorkTest {
    /**
     * The rule is placed on the getter so JUnit finds it on the field. Each test gets a new
     * folder, removed afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The Application may have started Koin already (BTApplication does): this graph replaces it, and stays up
        // until BTApplication's onTerminate or the next test's stopKoin.
        stopKoin()
        startKoin { modules(purgeModule) }
    }

    /**
     * Formats a date this many days before today as yyyy-MM-dd. For example, daysAgo(20) is twenty
     * calendar days back, and the ENGLISH locale keeps the digits ASCII.
     */
    private fun daysAgo(days: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            .format(Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time)

    @Test
    fun issueFoldersOlderThanTheDaysToKeepAreDeletedAndReported() {
        // At 20 days this folder is past the 14 kept, so it is purged. It holds a file, so the
        // purge has to remove a non-empty folder.
        val old = folder.newFolder(daysAgo(20)).also { java.io.File(it, "page1.pdf").writeText("x") }
        // At 3 days this folder is inside the 14 days kept.
        val kept = folder.newFolder(daysAgo(3))
        val config = PurgeConfig(
            tag = "epaper-purger-14-days",
            sourceInfo = SourceInfo(folder.root.path),
            condition = FilenameCondition(numDaysToKeep = 14)
        )

        // Round-trips the config through the input data. The check on the tag shows that the tag
        // survives the round trip.
        val inputData = BuildInputDataUseCaseImpl().buildInputData(config)
        val purgeConfig = BuildPurgeConfigUseCaseImpl().buildPurgeConfig(inputData)
        val conditionData = ProcessConditionUseCaseImpl().processCondition(purgeConfig.sourceInfo, purgeConfig.condition)
        val deleted = FilteredDataActionUseCaseImpl().deleteFilteredFiles(conditionData)
        val resultUseCase = ProcessResultUseCaseImpl(context)
        // The deleted folders become the result's body.data. sendResult then broadcasts the
        // result.
        val result = resultUseCase.processResult(deleted)
        resultUseCase.sendResult(result)

        assertEquals("epaper-purger-14-days", purgeConfig.tag)
        assertFalse(old.exists())
        assertTrue(kept.exists())
        assertEquals("epaper_14_days_purger", result.action)
        assertEquals(listOf(old.name), result.body.data)
        // single() requires exactly one broadcast, and its extra must equal the built result.
        val sent = shadowOf(context).broadcastIntents.single()
        @Suppress("DEPRECATION")
        assertEquals(result, sent.getParcelableExtra<PurgerResult>("e_paper_14_days_purger_result"))
    }

    @Test
    fun anUndatedEntryInTheFolderIsKeptAndTheOldIssuesStillGo() {
        val old = folder.newFolder(daysAgo(20))
        // A name that is not a date matches no age, so it survives the purge.
        val undated = folder.newFolder("covers")

        val conditionData = ProcessConditionUseCaseImpl()
            .processCondition(SourceInfo(folder.root.path), FilenameCondition(numDaysToKeep = 14))
        FilteredDataActionUseCaseImpl().deleteFilteredFiles(conditionData)

        assertFalse(old.exists())
        assertTrue(undated.exists())
    }

    @Test
    fun aMissingSourceDirectoryPurgesNothing() {
        // An absent source gives an empty file list and does not throw.
        val conditionData = ProcessConditionUseCaseImpl()
            .processCondition(SourceInfo(folder.root.path + "/absent"), FilenameCondition(14))

        assertTrue(conditionData.files.isEmpty())
    }
}

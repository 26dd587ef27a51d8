/*
 * Builds dated paper folders plus one folder whose name is not a date in a temporary directory,
 * then checks that only folders dated before the limit are deleted. Of the three dated folders,
 * the two earlier than the limit go, while the later one and notes stay.
 */
package com.selsadex.zb.pdf

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.text.SimpleDateFormat
import java.util.Locale

class AutoDeleteOldPapersTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyPaperFoldersDatedBeforeTheLimitGo() {
        val root = folder.root
        // Each folder gets a nested subfolder, so deletion has to remove non-empty directories.
        listOf("2026-11-20", "2026-11-30", "2026-12-05", "notes").forEach { root.resolve(it).resolve("news").mkdirs() }
        val limit = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse("2026-12-01")

        AutoDeleteOldPapers.instance.deletePapersOlderThan(root, limit)

        // Sorted because File.list gives no fixed order.
        assertEquals(listOf("2026-12-05", "notes"), root.list()!!.sorted())
    }
}

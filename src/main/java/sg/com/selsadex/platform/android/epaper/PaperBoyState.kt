package sg.com.selsadex.platform.android.epaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateMap

class PaperBoyState {
    var coverIssueId by mutableStateOf<Int?>(null)
    /**
     * Declared var so restore can swap in the saved map instances rather than copying their
     * entries.
     */
    var downloadStateMap = mutableStateMapOf<Int, PaperBoyDownloadState>()
    var issueUrl by mutableStateOf<String?>(null)
    var isDownloadingInTileView: Boolean? by mutableStateOf(null)
    var downloadingMap = mutableStateMapOf<Int, String>()
    var lastReadPageId: String by mutableStateOf("")

    companion object {
        // Save and restore depend on the same list positions; reordering either side breaks the
        // casts in restore.
        val saver: Saver<PaperBoyState, *> = Saver<PaperBoyState, List<Any?>>(
            save = {
                listOf(
                    it.coverIssueId, it.downloadStateMap, it.issueUrl,
                    it.isDownloadingInTileView, it.downloadingMap, it.lastReadPageId
                )
            },
            restore = {
                PaperBoyState().apply {
                    // These casts are unchecked, so a saved list of another shape fails on restore
                    // with ClassCastException.
                    coverIssueId = it[0] as Int?
                    downloadStateMap =
                        it[1] as SnapshotStateMap<Int, PaperBoyDownloadState>
                    issueUrl = it[2] as String?
                    isDownloadingInTileView = it[3] as Boolean?
                    downloadingMap = it[4] as SnapshotStateMap<Int, String>
                    lastReadPageId = it[5] as String
                }
            }
        )
    }
}

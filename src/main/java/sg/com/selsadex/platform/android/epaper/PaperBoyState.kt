/*
 * Holds one screen's paper-boy download data in Compose snapshot state, so reads in composition
 * track changes and writes trigger recomposition. The saver flattens the six fields into a list in
 * fixed order and restore builds a fresh instance from it, letting the state survive configuration
 * changes and process death.
 */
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
     * Declared var so restore can swap in a new map holding the saved entries.
     */
    var downloadStateMap = mutableStateMapOf<Int, PaperBoyDownloadState>()
    var issueUrl by mutableStateOf<String?>(null)
    var isDownloadingInTileView: Boolean? by mutableStateOf(null)
    var downloadingMap = mutableStateMapOf<Int, String>()
    var lastReadPageId: String by mutableStateOf("")

    companion object {
        // Save and restore share one index order, 0 cover id, 1 download states, 2 URL, 3 tile
        // flag, 4 downloading map, 5 last page id, so changing either side alone breaks the casts.
        val saver: Saver<PaperBoyState, *> = Saver<PaperBoyState, List<Any?>>(
            save = {
                listOf(
                    it.coverIssueId, it.downloadStateMap, it.issueUrl,
                    it.isDownloadingInTileView, it.downloadingMap, it.lastReadPageId
                )
            },
            restore = {
                PaperBoyState().apply {
                    coverIssueId = it[0] as Int?
                    // A bundle read back after the process died holds plain maps, so the entries
                    // are copied into new snapshot maps.
                    downloadStateMap = mutableStateMapOf<Int, PaperBoyDownloadState>()
                        .apply { putAll(it[1] as Map<Int, PaperBoyDownloadState>) }
                    issueUrl = it[2] as String?
                    isDownloadingInTileView = it[3] as Boolean?
                    downloadingMap = mutableStateMapOf<Int, String>().apply { putAll(it[4] as Map<Int, String>) }
                    lastReadPageId = it[5] as String
                }
            }
        )
    }
}

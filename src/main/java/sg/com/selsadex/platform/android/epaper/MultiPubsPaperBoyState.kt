package sg.com.selsadex.platform.android.epaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.com.selsadex.platform.android.epaper.data.Publication

/**
 * Compose state shared across publications. Snapshot maps and mutableStateOf fields trigger
 * recomposition when they change.
 */
class MultiPubsPaperBoyState {
	var coverIssueMap: SnapshotStateMap<Publication, Int> = mutableStateMapOf()
	var downloadStateMap: SnapshotStateMap<Publication, MutableMap<Int, PaperBoyDownloadState>> =
		mutableStateMapOf()
	var issueUrl: String? by mutableStateOf(null)
	var isDownloadingInTileView: Boolean? by mutableStateOf(null)
	var downloadingMap: SnapshotStateMap<Publication, MutableMap<Int, String>> = mutableStateMapOf()
	var lastReadPageId: String by mutableStateOf("")

	companion object {
		// Fields are saved as a positional list, and restore reads them back by index, so both
		// lambdas must keep the same order.
		val saver = Saver<MultiPubsPaperBoyState, Any>(
			save = {
				listOf(
					it.coverIssueMap,
					it.downloadStateMap,
					it.issueUrl,
					it.isDownloadingInTileView,
					it.downloadingMap,
					it.lastReadPageId,
				)
			},
			restore = {
				val list = it as List<*>
				MultiPubsPaperBoyState().apply {
					coverIssueMap = list[0] as SnapshotStateMap<Publication, Int>
					downloadStateMap = list[1]
						as SnapshotStateMap<Publication, MutableMap<Int, PaperBoyDownloadState>>
					issueUrl = list[2] as String?
					isDownloadingInTileView = list[3] as Boolean?
					downloadingMap = list[4] as SnapshotStateMap<Publication, MutableMap<Int, String>>
					// This is a non-null cast because lastReadPageId is always saved as a String,
					// defaulting to empty.
					lastReadPageId = list[5] as String
				}
			},
		)
	}
}

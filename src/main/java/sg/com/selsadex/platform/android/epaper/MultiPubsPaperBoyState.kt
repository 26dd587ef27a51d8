/*
 * Holds Compose-observable download and reading state for several publications, with maps keyed by
 * publication and then by an integer. The companion Saver flattens the six values into a
 * positional list and restores them into a new instance.
 */
package sg.com.selsadex.platform.android.epaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.com.selsadex.platform.android.epaper.data.Publication

class MultiPubsPaperBoyState {
	var coverIssueMap: SnapshotStateMap<Publication, Int> = mutableStateMapOf()
	var downloadStateMap: SnapshotStateMap<Publication, MutableMap<Int, PaperBoyDownloadState>> =
		mutableStateMapOf()
	var issueUrl: String? by mutableStateOf(null)
	var isDownloadingInTileView: Boolean? by mutableStateOf(null)
	var downloadingMap: SnapshotStateMap<Publication, MutableMap<Int, String>> = mutableStateMapOf()
	var lastReadPageId: String by mutableStateOf("")

	companion object {
		// Restore reads indexes 0 to 5 in the save order, so a new field must be added to both
		// lambdas at the same position.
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
					// A bundle read back after the process died holds plain maps, so the entries are
					// copied into new snapshot maps.
					coverIssueMap = mutableStateMapOf<Publication, Int>().apply { putAll(list[0] as Map<Publication, Int>) }
					downloadStateMap = mutableStateMapOf<Publication, MutableMap<Int, PaperBoyDownloadState>>()
						.apply { putAll(list[1] as Map<Publication, MutableMap<Int, PaperBoyDownloadState>>) }
					// Null is a valid saved value for the URL and the tile-view flag, so the
					// nullable casts keep it.
					issueUrl = list[2] as String?
					isDownloadingInTileView = list[3] as Boolean?
					downloadingMap = mutableStateMapOf<Publication, MutableMap<Int, String>>()
						.apply { putAll(list[4] as Map<Publication, MutableMap<Int, String>>) }
					// lastReadPageId is non-null, so a null entry here throws on restore.
					lastReadPageId = list[5] as String
				}
			},
		)
	}
}

/*
 * Models downloaded-issue loading as Default, Loading or Loaded, which maps each issue date to its
 * cover image info.
 */
package sg.com.selsadex.platform.android.epaper.data

import java.util.Date
import kotlinx.collections.immutable.ImmutableMap

sealed class EPaperDownloadedIssuesState {
    data object Default : EPaperDownloadedIssuesState()

    data object Loading : EPaperDownloadedIssuesState()

    class Loaded(
        var downloadedIssues: ImmutableMap<Date, EPaperCoverImageInfo>,
    ) : EPaperDownloadedIssuesState()
}

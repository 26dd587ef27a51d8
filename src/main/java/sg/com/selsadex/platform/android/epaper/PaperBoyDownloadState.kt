package sg.com.selsadex.platform.android.epaper

import android.os.Parcelable
import com.valtalia.enews.model.Issue
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError

@Parcelize
sealed class PaperBoyDownloadState : Parcelable {

    /**
     * Only this state carries an Int issue id and the URL; the other states hold String ids.
     */
    @Parcelize
    class DownloadRequested(
        val issueId: Int,
        val issueUrl: String
    ) : PaperBoyDownloadState()

    @Parcelize
    object None : PaperBoyDownloadState()

    @Parcelize
    class Downloading(
        val issueId: String,
        val percent: Double
    ) : PaperBoyDownloadState()

    @Parcelize
    class Completed(
        val issue: @RawValue Issue?
    ) : PaperBoyDownloadState()

    @Parcelize
    class Downloaded(
        val issueId: String = ""
    ) : PaperBoyDownloadState()

    @Parcelize
    class Started(
        val issueId: String
    ) : PaperBoyDownloadState()

    @Parcelize
    class Failed(val paperBoyError: PaperBoyError) : PaperBoyDownloadState()

    @Parcelize
    class OpenIssue(
        val issueId: String = ""
    ) : PaperBoyDownloadState()
}

/*
 * Lists the parcelable states an issue download moves through, from request and progress to
 * completion, failure or opening, so they can be kept in saved state.
 */
package sg.com.selsadex.platform.android.epaper

import android.os.Parcel
import android.os.Parcelable
import com.valtalia.enews.model.Issue
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError

@Parcelize
sealed class PaperBoyDownloadState : Parcelable {

    /**
     * Unlike the other states, this one identifies the issue with an Int.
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

    /**
     * An Issue cannot be written to a parcel, so a saved Completed state comes back without it.
     */
    @Parcelize
    class Completed(
        val issue: @WriteWith<IssueParceler> Issue?
    ) : PaperBoyDownloadState()

    /**
     * Writes nothing and always creates null, so reading the parcel consumes nothing for this
     * field and any Completed restored from it has a null issue.
     */
    object IssueParceler : Parceler<Issue?> {
        override fun create(parcel: Parcel): Issue? = null
        override fun Issue?.write(parcel: Parcel, flags: Int) {}
    }

    /**
     * issueId defaults to an empty string when the state is built without one.
     */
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

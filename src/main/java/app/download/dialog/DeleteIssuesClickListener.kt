package app.download.dialog

import android.content.DialogInterface
import com.valtalia.administration.DownloadFragment
import com.valtalia.utility.deleteIssue
import com.valtalia.utility.endDeleteSelction

/**
 * The delete confirmation's buttons: [which] 0 deletes the picked issues and ends the selection, 1 keeps
 * them. [message] is the question the dialog asked.
 */
class DeleteIssuesClickListener(
    private val fragment: DownloadFragment,
    private val message: String,
    private val which: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        if (which == 0) {
            fragment.mViewModel.selectedIssues?.toList()?.forEach { deleteIssue(fragment, it) }
            fragment.endDeleteSelction()
        }
        dialog.dismiss()
    }
}

package com.valtalia.administration

import android.content.DialogInterface
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.model.Issue
import com.valtalia.utility.deleteIssue
import com.valtalia.utility.openIssue

/**
 * The choices offered for an issue that is not fully downloaded, in the order the list gives them:
 * delete it, show it as far as it came, or pause ([actionTitle] is the pause text) or resume its download.
 */
class IssueActionDialogListener(
    private val fragment: DownloadFragment,
    private val issue: Issue,
    private val issueId: String?,
    private val issuePosition: Int,
    private val actionTitle: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> deleteIssue(fragment, issue.id)
            1 -> fragment.openIssue(
                issueId, true, issuePosition, CCIEventActionEnum.CCIEventActionNetworkingIncompleteIssueActionSheetShow
            )
            2 -> if (actionTitle == R.string.administration_pause_download) {
                fragment.mViewModel.pauseDownloading(issueId)
            } else {
                fragment.mViewModel.resumeDownloading(issueId)
            }
        }
    }
}

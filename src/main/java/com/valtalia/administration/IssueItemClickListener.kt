/*
 * Handles taps on issue rows for DownloadFragment along one of three paths. A tap carrying a lock
 * view toggles the issue's auto-delete lock, if auto-delete is enabled, and reports a lock or
 * unlock event. In delete-selection mode the tap toggles the row's markers and passes the new
 * selection to the fragment. Otherwise the issue is opened, tagged by whether its download is
 * complete.
 */
package com.valtalia.administration

import android.view.View
import android.widget.ImageView
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.model.IssueDataState
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.utility.handleSelectionForDelete
import com.valtalia.utility.openIssue

 class IssueItemClickListener(private val fragment: DownloadFragment) :
    IssueItemAdapter.IssueItemAdapterListener {
    override fun onItemClicked(
        item: IssueItem?, position: Int, selectorView: View?,
        lockView: ImageView?, lockMarkerView: ImageView?
    ) {
        // A null item or a null issue id ends the tap with no effect.
        if (item?.issueId == null) {
            return
        }
        val dataState = IssueManager.getInstance().getIssueDataState(item.issueId)

        if (lockView != null) {
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) {
                // The flipped value is written through an IssueDataState cast, and the icon and
                // the reported event follow the new value.
                val locked = !dataState.lockedFromAutoDelete
                (dataState as IssueDataState).lockedFromAutoDelete = locked
                if (locked) {
                    lockView.setImageResource(R.drawable.ic_locked)

                    // tagging lock issue click event
                    fragment.mViewModel.reportEvent(
                        IssueManager.getInstance()[item.issueId],
                        CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
                        CCIEventActionEnum.CCIEventActionNetworkingLockIssue
                    )
                } else {
                    lockView.setImageResource(R.drawable.ic_unlocked)

                    // tagging unlock issue click event
                    fragment.mViewModel.reportEvent(
                        IssueManager.getInstance()[item.issueId],
                        CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
                        CCIEventActionEnum.CCIEventActionNetworkingUnlockIssue
                    )
                }
            }
            // Returning here means a lock tap never selects or opens the issue, even when
            // auto-delete is disabled.
            return
        }
        // Delete mode is detected by comparing the fragment's selection to the number of
        // Selection.DELETE.
        if (fragment.selection == DownloadFragment.Selection.DELETE.number) {
            if (selectorView != null) {
                selectorView.visibility = if (selectorView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }
            if (lockMarkerView != null) {
                lockMarkerView.visibility =
                    if (lockMarkerView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }
            // The selection flag is the selector's visibility after the toggle; a null selector
            // counts as not selected.
            fragment.handleSelectionForDelete(
                item, selectorView != null && selectorView.visibility == View.VISIBLE,
                position
            )
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) {
                if (dataState.lockedFromAutoDelete) {
                    lockMarkerView?.setImageResource(R.drawable.overlay_locked)
                } else {
                    // Resource 0 clears the overlay for unlocked issues.
                    lockMarkerView?.setImageResource(0)
                }
            }
        } else {
            // if complete download then tag complete
            if (dataState.downloadState === DradaVoState.DOWNLOADED) {
                fragment.openIssue(item.issueId,false,position, CCIEventActionEnum.CCIEventActionNetworkingOpenCompleteIssue)
            }//if incomplete download then tag incomplete
            else {
                fragment.openIssue(item.issueId,false,position, CCIEventActionEnum.CCIEventActionNetworkingIncompleteIssueActionSheetShow)
            }
        }

    }
}

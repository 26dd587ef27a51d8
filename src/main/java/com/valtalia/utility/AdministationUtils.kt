/*
 * Helpers for the auto-delete lock of downloaded issues, all reading issue state through the
 * IssueManager singleton. One toggles an issue's lock flag and reports the change as a lock-issue
 * reading event, one checks whether a selection shares one lock state, and one shows or hides a
 * lock badge.
 */
package com.valtalia.utility

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.valtalia.administration.R
import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIIssueEvent
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.IssueDataState
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.SystemInformationUtil

class AdministationUtils {
    companion object {
        /**
         *  1. Get ccidata issue as object
         *  2. opposite from whatever is the lockedFromAutoDelete status
         *  3. Update its issueDataState
         *  4. Send a lock issue event
         */
        fun changeStatusAndThrowEvent(issueId: String, context: Context) {
            // The flag is flipped in place on the returned object through a cast to
            // IssueDataState, which throws ClassCastException for any other implementation.
            val iDataState: CCIIssueDataState = IssueManager.getInstance().getIssueDataState(issueId)
            (iDataState as IssueDataState).lockedFromAutoDelete = iDataState.lockedFromAutoDelete.not()
            val issue = IssueManager.getInstance().get(issueId)
            // The event uses the issue name as its label, -1 as its value and no extra attributes,
            // and passes issue.id twice in the issue details.
            Notifier.readingEventOccurred(
                CCIIssueEvent
                    (
                    CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
                    CCIEventActionEnum.CCIEventActionNetworkingLockIssue,
                    issue.issueName, -1f,
                    emptyMap(),
                    SystemInformationUtil.getEnvironmentInformation(context),
                    EventIssueInformation(
                        issue.publicationName, issue.issueName, issue.zoneCont, issue.editionCont,
                        issue.date, issue.dataState.cCIObjectsJsonUrl, issue.id, issue.id, issue.issueInternalId
                    )
                )
            )
        }

        /**
         * Returns (all the same, lock state of the first issue). Null or empty input gives (true,
         * false). The loop stops at the first differing flag, so flags [true, true, false] give
         * (false, true).
         */
        fun checkIfAllStatusSameOrNot(selectedIssues: List<String>?): Pair<Boolean, Boolean> {
            var statusSame = true
            if (selectedIssues.isNullOrEmpty().not() && selectedIssues!!.size > 0) {
                var iDataState: CCIIssueDataState = IssueManager.getInstance().getIssueDataState(selectedIssues[0])
                var statusLocked = iDataState.lockedFromAutoDelete
                for (item in selectedIssues!!) {
                    iDataState = IssueManager.getInstance().getIssueDataState(item)
                    if (statusLocked.toString() != iDataState.lockedFromAutoDelete.toString()) {
                        statusSame = false
                        return Pair(statusSame, statusLocked)
                    }
                }
                return Pair(statusSame, statusLocked)
            }

            return Pair(statusSame, false)
        }

        public fun getIssueDataStateByissueId(issueId: String): CCIIssueDataState {
            return IssueManager.getInstance().getIssueDataState(issueId)
        }

        /**
         * When auto-delete is disabled, nothing changes and the marker keeps its current state.
         * Otherwise a locked issue shows the locked overlay, and an unlocked one hides the marker,
         * which keeps its space, and clears its image with resource id 0. A null marker is
         * ignored.
         */
        public fun setLockMarker(issueDataState: CCIIssueDataState, lockMarker: ImageView?) {
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) {
                if (issueDataState.lockedFromAutoDelete) {
                    lockMarker?.visibility = View.VISIBLE
                    lockMarker?.setImageResource(R.drawable.overlay_locked)
                }else {
                    lockMarker?.visibility = View.INVISIBLE
                    lockMarker?.setImageResource(0)
                }
            }
        }
    }
}

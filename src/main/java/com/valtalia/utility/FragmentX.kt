/*
 * Extension functions for DownloadFragment that run its downloaded-issues list. They delete issues
 * while keeping the RecyclerView adapter in step, switch selection mode on and off, and set the
 * bottom bar's delete, lock and unlock controls to match the current selection. They also open an
 * issue, or offer a dialog when it is only partly downloaded. The shared state sits in mViewModel:
 * issueList holds the displayed rows (headers and items), beingSelectedIssues and selectedIssues
 * hold issue ids, and selectedPosition holds positions. The expected order is beginSelection, then
 * handleSelectionForDelete or setSelectAll (both refresh the bar through setSelectedIssues), then
 * onDeleteClicked, onLockClicked or onUnlockClicked, and finally endDeleteSelctionView.
 */
package com.valtalia.utility

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.download.dialog.DeleteIssuesClickListener
import com.valtalia.administration.R
import com.valtalia.administration.DownloadFragment
import com.valtalia.administration.DownloadedAdapter
import com.valtalia.administration.DownloadedIssueVH
import com.valtalia.administration.IssueActionDialogListener
import com.valtalia.administration.IssueItem
import com.valtalia.enews.activities.LastIssuePage
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Deletes issue s through IssueManager, then removes its row from issueList and tells the adapter
 * about each removal. Each notification is sent while the loop runs, and the header is reported
 * before the item, so the adapter sees the removals in order.
 */
fun deleteIssue(fragment: DownloadFragment, s: String) {
    IssueManager.getInstance().delete(s)
    val list: MutableList<IssueItem> = ArrayList()
    // Matching items are only collected here and removed after the loop, so index i keeps pointing
    // into the unchanged list; the adapter is told each position as the removals before it leave it.
    for (i in fragment.mViewModel.issueList.value!!.indices) {
        if (fragment.mViewModel.issueList.value!![i].issueId == null) continue
        // The header at i - 1 is queued only when the item is the last row or the next row has a
        // different type. For rows [H, A, H, B], deleting A at i = 1 finds a HEADER next, so H is
        // queued and position 0 is reported. A is then queued, list.size becomes 2, and position 1
        // - 1 = 0 is reported again.
        if (fragment.mViewModel.issueList.value!![i].issueId == s) {
            // Also remove the header above when this item is the only one in its section
            if (
                (i != 0) &&
                fragment.mViewModel.issueList.value!![i - 1].type.ordinal == DownloadedAdapter.ItemType.HEADER.ordinal &&
                !((i != fragment.mViewModel.issueList.value!!.size - 1) &&
                        (fragment.mViewModel.issueList.value!![i].type.ordinal == fragment.mViewModel.issueList.value!![i + 1].type.ordinal))
            ) {
                list.add(fragment.mViewModel.issueList.value!![i - 1])
                if (fragment.mViewModel.issueList.value!!.size > 1) {
                    fragment.mAdapter?.notifyItemRemoved(i - 1)
                }
            }
            list.add(fragment.mViewModel.issueList.value!![i])
            // findViewByPosition returns null for rows that are not laid out. In that case no
            // holder is reached and no download listener is removed.
            val view = fragment.mGridLayoutManager!!.findViewByPosition(i)
            if (view != null) {
                val holder = fragment.binding.issuesRecyclerView.getChildViewHolder(view)
                if (holder is DownloadedIssueVH) {
                    fragment.mAdapter?.removeDownloadListener(holder)
                }
            }

            // Rows already reported removed above this one (its header) have moved it up.
            fragment.mAdapter?.notifyItemRemoved(i - (list.size - 1))
        }
    }
    // Removal is deferred to this point so the indices used inside the loop stay valid. removeAll
    // drops every queued row, headers included, from the list the adapter shows.
    fragment.mViewModel.issueList.value?.removeAll(list)
    list.clear()
}


/**
 * Enters delete-selection mode. The menu swaps Select for Select all and Cancel, and the app's
 * bottom navigation gives way to the bar. Delete and lock start visible but disabled and greyed,
 * and setSelectedIssues enables them once something is picked.
 */
fun DownloadFragment.beginSelection() {
    selectMenuItem?.isVisible = (false)
    selectAllMenuItem?.isVisible = (true)
    cancelMenuItem?.isVisible = (true)
    binding.layoutBottomBar.ivDelete.visibility = View.VISIBLE
    binding.layoutBottomBar.ivDelete.isEnabled = false
    mListener?.shouldShowBottomNav(false)
    binding.layoutBottomBar.root.fadeVisibility(View.VISIBLE)
    binding.layoutBottomBar.tvSelectedText.text =
        getString(R.string.select_issues_title)
    selection = DownloadFragment.Selection.DELETE.number
    binding.layoutBottomBar.ivLock.visibility = View.VISIBLE
    binding.layoutBottomBar.ivLock.isEnabled = false
    setTint(
        binding.layoutBottomBar.ivLock,
        ContextCompat.getColor(
            requireActivity(),
            R.color.bottom_nav_inactive_tab_color
        )
    )
    setTint(
        binding.layoutBottomBar.ivDelete,
        ContextCompat.getColor(
            requireActivity(),
            R.color.bottom_nav_inactive_tab_color
        )
    )

}

/**
 * Runs clearAllData before the view reset, so the stored state is handled before the UI leaves
 * selection mode.
 */
fun DownloadFragment.endDeleteSelction() {
    clearAllData()
    endDeleteSelctionView()
}

/**
 * Restores the normal toolbar and bottom navigation. Delete becomes GONE, while lock and unlock
 * become INVISIBLE, which keeps their space in the bar's layout.
 */
fun DownloadFragment.endDeleteSelctionView() {

    cancelMenuItem?.isVisible = (false)

    selectMenuItem?.isVisible = (true)
    selectAllMenuItem?.isVisible = (false)
    deSelectAllMenuItem?.isVisible = (false)

    binding.layoutBottomBar.ivDelete.visibility = View.GONE
    binding.layoutBottomBar.ivLock.visibility = View.INVISIBLE
    binding.layoutBottomBar.ivUnlock.visibility = View.INVISIBLE
    binding.layoutBottomBar.root.fadeVisibility(View.GONE)
    selection = DownloadFragment.Selection.OFF.number
    mListener?.shouldShowBottomNav(true)
}


/**
 * Returns the grid's column count from integer resources. Any orientation other than portrait uses
 * the landscape value.
 */
fun DownloadFragment.getMaxNumberOfItemsInRow(): Int {
    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        return resources.getInteger(R.integer.max_col_for_thumbnail_in_row_portrait)
    } else {
        return resources.getInteger(R.integer.max_col_for_thumbnail_in_row_landscape)
    }
}

/**
 * Supplies span sizes for the grid. A header spans the full row count, so it sits on a line of its
 * own. Items, and every position when adapter is null, use DEFAULT_SPAN_SIZE_FOR_ITEM.
 */
fun DownloadFragment.getSpanSizeForIssueItem(position: Int, adapter: DownloadedAdapter?): Int {
    if (adapter != null) {
        if (adapter.getItemViewType(position) == DownloadedAdapter.ItemType.HEADER.ordinal) {
            return getMaxNumberOfItemsInRow()
        }
    }

    return DownloadedAdapter.DEFAULT_SPAN_SIZE_FOR_ITEM
}

fun DownloadFragment.handleSelectionForDelete(
    item: IssueItem,
    selected: Boolean,
    position: Int
) {
    // Creates the id list lazily on the first selection.
    if (mViewModel.beingSelectedIssues == null) {
        mViewModel.beingSelectedIssues = ArrayList()
    }
    if (selected) {
        // The !! throws if a selected item has no issueId.
        mViewModel.beingSelectedIssues?.add(item.issueId!!)
        mViewModel.selectedPosition.add(position)
    } else {
        mViewModel.beingSelectedIssues?.remove(item.issueId)
        mViewModel.selectedPosition.remove(position)
    }
    // Hands the same list object to selectedIssues, so both view-model fields then refer to one
    // list.
    setSelectedIssues(mViewModel.beingSelectedIssues)

    mViewModel.reportEvent(
        IssueManager.getInstance().get(item.issueId),
        CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
        if (selected) CCIEventActionEnum.CCIEventActionNetworkingSelectIssue else CCIEventActionEnum.CCIEventActionNetworkingDeselectIssue
    )

}


fun DownloadFragment.onDeleteClicked() {
    // With one issue, the message is the single-issue string. With more, the count is prefixed, so
    // 3 selected gives "3 " followed by the plural text. selectedIssues must be non-null, which
    // holds once setSelectedIssues has run.
    val message = if (mViewModel.selectedIssues!!.size == 1) {
        getString(
            R.string.confirm_delete_message_one_issue
        )

    } else {
        "${mViewModel.selectedIssues!!.size} ${
            getString(
                R.string.confirm_delete_message_issues
            )
        }"
    }
    // Both buttons share DeleteIssuesClickListener and are told apart by the last argument: 0 for
    // OK and 1 for Cancel.
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.confirm_delete_title)
        .setMessage(message)
        .setPositiveButton(
            R.string.confirm_delete_ok,
            DeleteIssuesClickListener(this, message, 0)
        )
        .setNegativeButton(
            R.string.confirm_delete_cancel,
            DeleteIssuesClickListener(this, message, 1)
        )
        .show()
    // show() does not wait for an answer, so this event is reported as soon as the dialog appears,
    // with the message and the count as a float.
    mViewModel.reportEvent(
        CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
        CCIEventActionEnum.CCIEventActionNetworkingDeleteButtonClick,
        message,
        mViewModel.selectedIssues!!.size.toFloat()
    )
}

fun DownloadFragment.onLockClicked() {

    // Clears the selected flag on every item row first, so the checkmarks disappear before the ids
    // are processed.
    updateFullList(false)
    mViewModel.selectedIssues?.forEach {
        // Each selected id goes through changeStatusAndThrowEvent with this context.
        AdministationUtils.changeStatusAndThrowEvent(it, requireContext())
    }
    if (mViewModel.selectedIssues!!.size > 0) {
        // selectedIssues and beingSelectedIssues are cleared together. After setSelectedIssues
        // they are usually the same list, and beingSelectedIssues must be non-null here.
        mViewModel.selectedIssues!!.clear()
        mViewModel.beingSelectedIssues!!.clear()
        mViewModel.selectedPosition.clear()
    }
    endDeleteSelctionView()


}

/**
 * Performs the same steps as onLockClicked: unselect all rows, pass each id to
 * changeStatusAndThrowEvent, clear the selection state and leave selection mode.
 */
fun DownloadFragment.onUnlockClicked() {
    updateFullList(false)
    mViewModel.selectedIssues?.forEach {
        AdministationUtils.changeStatusAndThrowEvent(it, requireContext())
    }

    if (mViewModel.selectedIssues!!.size > 0) {
        mViewModel.selectedIssues!!.clear()
        mViewModel.beingSelectedIssues!!.clear()
        mViewModel.selectedPosition.clear()
    }
    endDeleteSelctionView()

}

fun DownloadFragment.openIssue(
    issueId: String?,
    pAnyState: Boolean,
    issuePosition: Int,
    cciEventActionEnum: CCIEventActionEnum?
) {
    val issue = IssueManager.getInstance().get(issueId)

    val downloadState = issue.dataState.downloadState
    // The reader opens when pAnyState is set or the issue is fully downloaded. Otherwise a dialog
    // of actions appears. cciEventActionEnum must be non-null on the reader path.
    if (pAnyState || downloadState == DradaVoState.DOWNLOADED) {
        // open issue
        issue.setCurrentPage(if (LastIssuePage.isLastOpenedIssue(issueId)) {
            LastIssuePage.lastOpenPage()
        } else {
            0
        })
        LastIssuePage.rememberIssue(issueId)

        mViewModel.reportEvent(
            issue,
            CCIEventContextEnum.CCIEventContextNetworkingDownloadedCollectionView,
            cciEventActionEnum!!
        )

        // An empty intentAction falls back to the fixed VIEW action string.
        IssueViewManager.getInstance().showIssueInReaderView(
            issue,
            activity,
            if (intentAction
                    .isEmpty()
            ) "com.valtalia.enews.activities.portalview.action.VIEW" else intentAction
        )
    } else {
        // ask for action: delete/show/pause or resume download
        var actionTitle: Int =
            R.string.administration_resume_download
        if (issue.dataState.downloadState == DradaVoState.DOWNLOADING) {
            actionTitle = R.string.administration_pause_download
        }
        val items = arrayOf<CharSequence>(
            resources.getString(R.string.delete),
            resources.getString(R.string.administration_show),
            resources.getString(actionTitle)
        )
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.administration_partly_downloaded)
            .setItems(
                items, IssueActionDialogListener(
                    this,
                    issue,
                    issueId,
                    issuePosition,
                    actionTitle
                )
            )
            .show()
    }
}

/**
 * Swaps the Select all and Deselect all menu items, lets the view model fill the selection, marks
 * every item row as selected, and then refreshes the bar.
 */
fun DownloadFragment.setSelectAll() {
    deSelectAllMenuItem?.isVisible = true
    selectAllMenuItem?.isVisible = false

    mViewModel.setSelectAll()
    updateFullList(true)


    setSelectedIssues(mViewModel.beingSelectedIssues)
}


fun DownloadFragment.setSelectedIssues(selectedIssues: MutableList<String>?) {
    // Stores the caller's list itself, not a copy. A null list matches neither 0 nor 1, so it
    // falls to the else branch.
    mViewModel.selectedIssues = (selectedIssues)
    when (selectedIssues?.size) {

        // In every branch the delete styling is set first. Lock and unlock are changed only when
        // issue auto-delete is enabled; otherwise the early return leaves them as they are.
        0 -> {
            setTint(
                binding.layoutBottomBar.ivDelete,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_inactive_tab_color
                )
            )
            binding.layoutBottomBar.tvSelectedText.text =
                getString(R.string.select_issues_title)
            binding.layoutBottomBar.ivDelete.isEnabled = false

            if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) return
            binding.layoutBottomBar.ivLock.visibility = View.VISIBLE
            binding.layoutBottomBar.ivLock.isEnabled = false
            setTint(
                binding.layoutBottomBar.ivLock,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_inactive_tab_color
                )
            )
            binding.layoutBottomBar.ivUnlock.visibility = View.INVISIBLE
            binding.layoutBottomBar.ivUnlock.isEnabled = false
        }
        1 -> {
            binding.layoutBottomBar.tvSelectedText.text =
                getString(R.string.select_issues_title_one_selected)
            binding.layoutBottomBar.ivDelete.isEnabled = true
            setTint(
                binding.layoutBottomBar.ivDelete,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_active_tab_color
                )
            )

            if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) return
            setTint(
                binding.layoutBottomBar.ivLock,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_active_tab_color
                )
            )

            // With exactly one issue, its lockedFromAutoDelete flag decides which control appears:
            // a locked issue shows unlock, and an unlocked one shows lock.
            val isLocked = IssueManager.getInstance()
                .getIssueDataState(selectedIssues[0]).lockedFromAutoDelete;

            if (isLocked) {
                binding.layoutBottomBar.ivUnlock.visibility = View.VISIBLE
                binding.layoutBottomBar.ivUnlock.isEnabled = true

                binding.layoutBottomBar.ivLock.visibility = View.INVISIBLE
                binding.layoutBottomBar.ivLock.isEnabled = false
            } else {
                binding.layoutBottomBar.ivLock.visibility = View.VISIBLE
                binding.layoutBottomBar.ivLock.isEnabled = true

                binding.layoutBottomBar.ivUnlock.visibility = View.INVISIBLE
                binding.layoutBottomBar.ivUnlock.isEnabled = false
            }
        }
        else -> {
            setTint(
                binding.layoutBottomBar.ivDelete,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_active_tab_color
                )
            )
            setTint(
                binding.layoutBottomBar.ivLock,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bottom_nav_active_tab_color
                )
            )

            binding.layoutBottomBar.tvSelectedText.text =
                "${selectedIssues?.size} ${getString(R.string.select_issues_title_selected)}"
            binding.layoutBottomBar.ivDelete.isEnabled = true

            if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled) return

            // With several issues, pair.first tells whether they all share one lock status, and
            // pair.second picks which control appears: true shows unlock and false shows lock.
            val pair = AdministationUtils.checkIfAllStatusSameOrNot(selectedIssues)
            if (pair.first) {

                if (pair.second) {
                    //unlock
                    binding.layoutBottomBar.ivUnlock.visibility = View.VISIBLE
                    binding.layoutBottomBar.ivUnlock.isEnabled = true

                    binding.layoutBottomBar.ivLock.visibility = View.INVISIBLE
                    binding.layoutBottomBar.ivLock.isEnabled = false
                } else {
                    //lock
                    binding.layoutBottomBar.ivLock.visibility = View.VISIBLE
                    binding.layoutBottomBar.ivLock.isEnabled = true

                    binding.layoutBottomBar.ivUnlock.visibility = View.INVISIBLE
                    binding.layoutBottomBar.ivUnlock.isEnabled = false
                }
            } else {
                // Mixed statuses leave lock visible but disabled and greyed, and unlock hidden, so
                // the selection cannot be locked or unlocked as a whole.
                binding.layoutBottomBar.ivLock.visibility = View.VISIBLE
                binding.layoutBottomBar.ivLock.isEnabled = false
                setTint(
                    binding.layoutBottomBar.ivLock,
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.bottom_nav_inactive_tab_color
                    )
                )

                binding.layoutBottomBar.ivUnlock.visibility = View.INVISIBLE
                binding.layoutBottomBar.ivUnlock.isEnabled = false
            }
        }
    }

}

/**
 * ColorStateList.valueOf gives one color for every state, so the tint stays the same whether the
 * view is enabled or disabled.
 */
fun setTint(view: ImageView, tintColor: Int) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(tintColor))
}

/**
 * Sets isSelected on ITEM rows only, leaving headers untouched. Each changed index is reported to
 * the adapter one at a time so it can redraw that row.
 */
fun DownloadFragment.updateFullList(isSelected: Boolean) {
    val list = mViewModel.issueList.value!!
    list.forEachIndexed { index, it ->
        if (it.type == DownloadedAdapter.ItemType.ITEM) {
            list[index].isSelected =
                isSelected
            mAdapter?.notifyItemChanged(
                index
            )
        }
    }

}

/*
 * Loads the downloaded issues from the repository on an IO coroutine when the view model is
 * created, and publishes them as a LiveData list of IssueItem rows. Delete, pause and resume
 * requests go to the repository on IO. A delete also removes the matching row on the main thread
 * and republishes the list. Selection is kept in three plain lists that callers read and change
 * directly. Edit mode is a StateFlow, and the analytics calls pass the application to
 * AnalyticsHelper.
 */
package com.valtalia.administration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valtalia.administration.repo.DownloadedIssueRepository
import com.valtalia.administration.repo.DownloadedIssueRepositoryImpl
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.model.Issue
import com.valtalia.enews.util.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application's base context rather than a screen's context, so it can outlive
     * any single screen.
     */
    private val mRepository: DownloadedIssueRepository = DownloadedIssueRepositoryImpl(application.baseContext)
    private val _issueList = MutableLiveData<MutableList<IssueItem>>()
    val issueList: LiveData<MutableList<IssueItem>>
        get() = _issueList

    /**
     * Adapter positions, kept index for index with the ids in beingSelectedIssues when
     * setSelectAll fills both.
     */
    internal var selectedPosition: MutableList<Int> = mutableListOf()
    /**
     * Both id lists start null, and setSelectAll creates only beingSelectedIssues.
     */
    internal var selectedIssues: MutableList<String>? = null
    internal var beingSelectedIssues: MutableList<String>? = null

    private val _inEditMode = MutableStateFlow(false)
    /**
     * Read-only state for whether the user is currently in "Edit" mode.
     */
    val inEditMode: StateFlow<Boolean> = _inEditMode.asStateFlow()

    init {
        // The load runs off the main thread, so the result is published with postValue rather than
        // by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val list = mRepository.getDownloadedIssue()
            _issueList.postValue(list.toMutableList())
        }
    }

    fun reportEvent(contextEnum: CCIEventContextEnum, eventActionEnum: CCIEventActionEnum, label: String, value: Float) {
        AnalyticsHelper.reportEvent(contextEnum, eventActionEnum, label, value, getApplication())
    }

    fun reportEvent(issue: Issue, contextEnum: CCIEventContextEnum, actionEnum: CCIEventActionEnum) {
        AnalyticsHelper.reportEvent(issue, contextEnum, actionEnum, getApplication())
    }

    fun clearSelectionData() {
        viewModelScope.launch (Dispatchers.Main){
            // The three lists are cleared only when selectedIssues holds at least one id. When it
            // is null or empty, beingSelectedIssues and selectedPosition keep their contents.
            if ((selectedIssues?.size ?: 0) > 0) {
                selectedIssues!!.clear()
                beingSelectedIssues!!.clear()
                selectedPosition.clear()
            }
        }
    }

    /**
     * Delete IssueItem
     */
    fun deleteIssue(position: Int,issueId : String?) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.deleteIssue(issueId)
            // The row is removed only after the repository delete returns. position must still
            // index the same row in the current list. For example, with rows [header, issue,
            // issue], deleting position 2 leaves two rows. The same list instance is assigned back
            // so that observers are notified.
            withContext(Dispatchers.Main) {
                val list = _issueList.value as MutableList<IssueItem>?
                list?.removeAt(position)
                _issueList.value = list
            }
        }
    }

    fun pauseDownloading(issueId : String?){
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.pauseDownloading(issueId)
        }
    }

    fun resumeDownloading(issueId : String?){
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.resumeDownloading(issueId)
        }
    }

    /**
     * Call this to switch Edit mode on or off.
     */
    fun setEditMode(isEditing: Boolean) {
       // A StateFlow emits only when the value changes, so setting the current value again
       // notifies no collector.
       _inEditMode.value = isEditing
    }

    /**
     * Returns true if all items in the given list are headers.
     * If there's at least one non-header item, returns false.
     */
    fun isAllHeader(list: List<IssueItem>): Boolean {
        // An empty list counts as all headers.
        if (list.isEmpty()) {
            return true
        }
        for (currentItem in list) {
            // Enum constants are single instances, so the identity check behaves like equality
            // here.
            if (currentItem.type !== DownloadedAdapter.ItemType.HEADER) {
                return false
            }
        }
        return true
    }

    /**
     * Marks every ITEM row as being selected and skips headers, while selectedIssues is only
     * emptied. For example, rows [HEADER, a, b, HEADER, c] give the ids [a, b, c] and the
     * positions [1, 2, 4].
     */
    fun setSelectAll() {
        if(beingSelectedIssues == null){
            beingSelectedIssues = mutableListOf()
        }
        selectedIssues?.clear()
        beingSelectedIssues?.clear()
        selectedPosition.clear()
        // issueList must already hold a value. Before the initial load has been posted, the !!
        // throws.
        issueList.value!!.forEachIndexed { index, item ->
            if (item.type == DownloadedAdapter.ItemType.ITEM) {
                beingSelectedIssues?.add(item.issueId)
                selectedPosition.add(index)
            }
        }
    }

}

/*
 * Builds the list behind the issue administration screen and sends reading events. On
 * construction, a coroutine on Dispatchers.IO reads the issue JSON from IssueManager and flattens
 * it into IssueItems: one header per publication, then that publication's issues, each with a
 * running position. The finished list is posted to issueListData, and callers observe it through
 * the read-only issueList. The two reportEvent overloads build events with environment information
 * from the application and pass them to Notifier; one adds details taken from an Issue.
 */
package com.valtalia.administration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIIssueEvent
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.util.SystemInformationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class AdministrationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only the init coroutine writes it, through postValue, so its value stays null until loading
     * finishes.
     */
    val issueListData: MutableLiveData<List<IssueItem>> = MutableLiveData<List<IssueItem>>()

    val issueList: LiveData<List<IssueItem>>
        get() = this.issueListData

    init {
        // JSON parsing and cover image lookups run off the main thread; postValue hands the result
        // to observers on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val issueItemList =
                java.util.ArrayList<IssueItem>()

            val issueInformationInJSONFormat =
                (IssueManager.getInstance() as IssueManager).issueInformationInJSONFormat
            val articleArray = JSONArray()
            // If the JSON has no "publications" key, nothing is posted and observers of issueList
            // never receive a value.
            if (issueInformationInJSONFormat.has("publications")) {
                try {
                    val publications = issueInformationInJSONFormat.getJSONArray("publications")
                    val publicationsLength = publications.length()
                    // Running position shared by publication headers and their issues
                    var itemPosition: Long = -1
                    var i = 0
                    while (i < publicationsLength) {
                        val jPub = publications.getJSONObject(i)
                        val pubName = if (jPub != null && jPub.has("publicationName")) {
                            jPub.getString("publicationName")
                        } else {
                            null
                        }
                        // A null entry, or one without "publicationName", is skipped without
                        // taking a position, and its issues are ignored.
                        if (jPub == null || pubName == null) {
                            i++
                            continue
                        }
                        // Example: a first publication with two complete issues gets position 0
                        // for its header and 1 and 2 for the issues, so the next header gets 3.
                        itemPosition++
                        issueItemList.add(IssueItem.newPublication(pubName, itemPosition))
                        // optJSONArray returns null when "issues" is absent, so the publication
                        // adds no issues and parsing continues.
                        val articles = jPub.optJSONArray("issues")
                        if (articles != null) {
                            val articlesLength = articles.length()
                            var j = 0
                            while (j < articlesLength) {
                                val article = articles.getJSONObject(j)
                                // An issue without "id", "date" or "size" is skipped.
                                if (!article.has("id") || !article.has("date") || !article.has("size")) {
                                    j++
                                    continue
                                }
                                val articleId = article.getString("id")
                                val articleDateStr = article.getString("date")
                                // The lock flag comes from IssueManager's stored state for this
                                // id, not from the JSON.
                                val articleLocked =
                                    IssueManager.getInstance()
                                        .getIssueDataState(article.getString("id")).lockedFromAutoDelete
                                val articleOffset = article.getString("size")
                                // Only issues that pass the key check take a position, so
                                // positions stay contiguous across the whole list. The cover image
                                // is looked up by id, using the pixel size of
                                // thumbnail_item_height_factor.
                                itemPosition++
                                val item = IssueItem.newItem(
                                    articleId,
                                    articleDateStr,
                                    articleLocked,
                                    articleOffset,
                                    itemPosition,
                                    IssueItemHelper.getIssueCoverImage(
                                        article.getString("id"),
                                        getApplication<Application>().resources.getDimensionPixelSize(
                                            R.dimen.thumbnail_item_height_factor
                                        )
                                    )
                                )
                                issueItemList.add(item)
                                j++
                            }
                        }
                        i++
                    }
                } catch (e: JSONException) {
                    // A JSONException, for example from an entry that is not an object, stops all
                    // further parsing; the items gathered before it are still posted below.
                    e.printStackTrace()
                }
                // This is posted after a partial parse as well, and it is an empty list when no
                // publication is valid.
                this@AdministrationViewModel.issueListData.postValue(issueItemList)
            }
        }
    }

    /**
     * Sends a general reading event with the caller's label and value and an empty map.
     * Environment information is read from the application on each call.
     */
    fun reportEvent(
        contextEnum: CCIEventContextEnum,
        eventActionEnum: CCIEventActionEnum,
        label: String,
        value: Float
    ) {
        Notifier.readingEventOccurred(
            CCIEventModel(
                contextEnum,
                eventActionEnum,
                label,
                value,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(
                    this.getApplication()
                )
            )
        )
    }

    /**
     * Sends an issue event labelled with issue.issueName and a fixed value of -1.0f.
     * EventIssueInformation is filled from the issue's publication, zone, edition, date, data
     * state URL and identifiers, with issue.id given in two places.
     */
    fun reportEvent(
        issue: Issue,
        contextEnum: CCIEventContextEnum,
        actionEnum: CCIEventActionEnum,
        value: Float
    ) {
        Notifier.readingEventOccurred(
            CCIIssueEvent(
                contextEnum,
                actionEnum,
                issue.issueName,
                -1.0f,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(
                    this.getApplication()
                ),
                EventIssueInformation(
                    issue.publicationName,
                    issue.issueName,
                    issue.zoneCont,
                    issue.editionCont,
                    issue.date,
                    issue.dataState.cCIObjectsJsonUrl,
                    issue.id,
                    issue.id,
                    issue.issueInternalId
                )
            )
        )
    }
}

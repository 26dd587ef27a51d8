/*
 * Builds the display list of downloaded issues from the JSON issue information held by the
 * IssueManager singleton, and forwards delete, pause and resume requests for one issue to that
 * same singleton. getDownloadedIssue flattens the publications into a single list where each
 * publication header is followed by its issues. Every entry carries a running position. Each issue
 * item also gets its auto-delete lock state and a cover image while the list is being built.
 */
package com.valtalia.administration.repo

import android.content.Context
import com.valtalia.administration.R
import com.valtalia.administration.IssueItem
import com.valtalia.administration.IssueItemHelper
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.IssueManager
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class DownloadedIssueRepositoryImpl(val context: Context) : DownloadedIssueRepository {
    override fun getDownloadedIssue(): List<IssueItem> {
        val items: MutableList<IssueItem> = ArrayList()
        // Incremented before each use, so positions start at 0 and are shared by headers and
        // issues: a publication with two issues gets 0, its issues get 1 and 2, and the next
        // header gets 3.
        var listPosition: Long = -1

        val jsonObject = (IssueManager.getInstance() as IssueManager).issueInformationInJSONFormat
        // A null result from the manager throws NullPointerException here. JSON without a
        // "publications" key gives an empty list.
        if (jsonObject!!.has("publications")) {
            // A publication without "issues", or an issue without "id", "date" or "size", is
            // skipped. Any other JSONException ends parsing but keeps the items already added.
            try {
                val publicationArray = jsonObject.getJSONArray("publications")
                for (count in 0 until publicationArray.length()) {
                    val publication: JSONObject? = publicationArray.getJSONObject(count)
                    val publicationName = if (publication != null && publication.has("publicationName")) publication.getString("publicationName") else null
                    if (publication != null && publicationName != null) {
                        // This check comes before the header is added, so a publication with no
                        // issues array takes no position. A publication whose issues are all
                        // skipped still keeps its header.
                        val issueArray = publication.optJSONArray("issues") ?: continue
                        val publicationHeaderItem = IssueItem.newPublication(publicationName, ++listPosition)
                        items.add(publicationHeaderItem)
                        for (issueCount in 0 until issueArray.length()) {
                            val issue = issueArray.optJSONObject(issueCount) ?: continue
                            if (!issue.has("id") || !issue.has("date") || !issue.has("size")) continue
                            val issueId = issue.getString("id")
                            val date = issue.getString("date")
                            // The lock state is read from the manager for each issue, not from the
                            // JSON.
                            val dataState = IssueManager.getInstance().getIssueDataState(issue.getString("id"))
                            val lockedStatus = dataState.lockedFromAutoDelete
                            val size = issue.getString("size")
                            // The thumbnail size comes from a dimension resource that is looked up
                            // again for every issue.
                            val issueItem = IssueItem.newItem(issueId, date, lockedStatus, size, ++listPosition, IssueItemHelper.getIssueCoverImage(
                                    issue.getString("id"), context.resources.getDimensionPixelSize(R.dimen.thumbnail_item_height_factor)))
                            items.add(issueItem)
                        }
                    }
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
        }
        return items
    }

    override fun deleteIssue(issueId: String?) {
        IssueManager.getInstance().delete(issueId)
    }

    override fun pauseDownloading(issueId: String?) {
        IssueManager.getInstance().suspendDownloading(issueId)
    }

    override fun resumeDownloading(issueId: String?) {
        // Every callback method is empty, so the result of the resumed download is not passed back
        // to the caller.
        IssueManager.getInstance().resumeDownloading(issueId, object : DradaVoCallback {
            override fun downloadCompleted(issue: Issue) {}
            override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {}
            override fun openIssue(issue: Issue) {}
            override fun downloadStarted(issueId: String) {}
        })
    }
}

package com.valtalia.enews.protocol.internal

import android.net.Uri
import com.valtalia.enews.model.EventFeed
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.http.HttpFileDownloader
import com.valtalia.enews.util.FileManager

/**
 * A helper class to evaluate which Links have been modified since the last update for a given Issue.
 * Returns a Result with a list of Uri objects pointing to modified objects in the cci objects folder.
 */
class IssueUpdateManager {
    /**
     * Success carries the modified links; failure carries the HTTP status, message and exception
     * text, or UNKNOWN_RESPONSE_CODE.
     */
    sealed class Result() {
        class SuccessResult(val data:List<Uri>?, responseCode: Int) : Result()
        class FailedResult(val responseCode: Int, val responseMessage: String?, val exceptionMessage: String?) : Result()
    }

    companion object {
        const val UNKNOWN_RESPONSE_CODE = -1

        /**
         * Prepares and executes a http download request to evaluate the modified objects since
         * the last update for the specified Issue and returns a Result wrapping
         * a list of urls to individual objects that have been modified.
         *
         * @param issue The issue
         * @param headers Optional headers for the request
         *
         * @return SuccessResult with the modified links, or FailedResult if the request failed
         */
        fun checkForUpdates(issue: Issue, headers: Map<String, String>?): Result {
            var eventFeedUrl = issue.dataState.cCIObjectsJsonUrl
            // The objects file suffix is cut so the events path hangs off the issue folder, e.g.
            // .../issue/OPS/cciobjects.json becomes .../issue/events?lastupdated=...&json=false.
            eventFeedUrl = eventFeedUrl.replace("/OPS/cciobjects.json", "")

            eventFeedUrl = Uri.parse(eventFeedUrl)
                .buildUpon()
                .appendPath("events")
                .appendQueryParameter("lastupdated", issue.dataState.lastUpdatedDate)
                .appendQueryParameter("json", "false")
                .build().toString()

            val downloader = HttpFileDownloader()
            // There is one temp file per issue id, and every branch below deletes it.
            val file = FileManager.instance.getFile("temp/events/${issue.id}")
            val result = downloader.get(null, eventFeedUrl, headers, file)

            when(result) {
               is HttpFileDownloader.SuccesResult -> {
                   // Parsing must finish before the file is deleted on the next lines.
                   val feedParser = EventFeed(issue.dataState.lastUpdatedDate)
                   feedParser.parse(file)
                   FileManager.instance.delete(file)
                   return Result.SuccessResult(feedParser.links, 200)
               }
               is HttpFileDownloader.NotModifiedResult -> {
                   FileManager.instance.delete(file)
                   // Not modified means no links changed, so this is still a success, with an
                   // empty list.
                   return Result.SuccessResult(emptyList(), result.responseCode)
               }
               is HttpFileDownloader.FailedResult -> {
                   FileManager.instance.delete(file)
                   return Result.FailedResult(result.responseCode, result.message, result.exceptionMessage)
               }
                else -> {
                    FileManager.instance.delete(file)
                    // Any other downloader result is reported as a failure with no status or
                    // message.
                    return Result.FailedResult(UNKNOWN_RESPONSE_CODE, null, null)
                }
           }
        }
    }
}

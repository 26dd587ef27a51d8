/*
 * Builds analytics event objects for issue, page and article activity and passes each finished
 * event to Notifier. The issue-based overloads add environment details taken from the Context and
 * an EventIssueInformation built from the Issue; the page variant also adds an
 * EventPageInformation for the issue's current page. Article events carry both issue and page data
 * and go to a separate Notifier entry point. The helpers are stateless companion functions, so
 * calls can come in any order.
 */
package com.valtalia.enews.util

import android.content.Context

import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIIssueEvent
import com.valtalia.enews.events.EnvironmentInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page

class AnalyticsHelper {
    companion object{

        fun reportEvent(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context,
            label: String,
            value: Float,
            extraInfo: Map<String, String> = emptyMap()
        ) {
            // Builds an issue event without page data and sends it to the reading-event channel.
            val cciEvent = CCIIssueEvent(
                contextEnum,
                actionEnum,
                label,
                value,
                extraInfo,
                SystemInformationUtil.getEnvironmentInformation(context),
                createIssueInformation(issue)
            )

            Notifier.readingEventOccurred(cciEvent)
        }

        /**
         * Generic reporting of an issue event without page information.
         */
        fun reportEvent(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context
        ) {
            // Shorthand overload: it uses the issue name as the label, -1.0f as the value and an
            // empty extraInfo map, then delegates to the full issue overload.
            reportEvent(
                issue,
                contextEnum,
                actionEnum,
                context,
                issue.issueName,
                -1.0f
            )
        }

        /**
         * Builds a plain event with no issue or page data. The Context is used only to collect
         * environment information, and extraInfo is always empty here.
         */
        fun reportEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            label: String,
            value: Float,
            context: Context
        ) {
            val ccievent = CCIEventModel(
                contextEnum,
                eventActionEnum,
                label,
                value,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(context)
            )
            Notifier.readingEventOccurred(ccievent)
        }

        /**
         * Forwards an event the caller has already built, without changing it.
         */
        fun reportEvent(cciEventModel: CCIEventModel) {
            Notifier.readingEventOccurred(cciEventModel)
        }

        /**
         * Same as the Context overload, but the caller passes the environment information
         * directly, so no Context lookup happens.
         */
        fun reportEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            envIno: EnvironmentInformation,
            label: String,
            value: Float
        ) {
            val cciEvent = CCIEventModel(
                contextEnum,
                eventActionEnum,
                label,
                value,
                emptyMap(),
                envIno
            )
            Notifier.readingEventOccurred(cciEvent)
        }

        /**
         * Copies issue fields into EventIssueInformation by constructor position, so the order
         * here must match that constructor's parameter order. issue.id fills two consecutive
         * slots.
         */
        fun createIssueInformation(issue: Issue): EventIssueInformation {
            return EventIssueInformation(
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
        }

        /**
         * Always returns an object. A null page gives one whose five fields are all empty strings,
         * so callers never need a null check.
         */
        fun createPageInformation(currentPage: Page?): EventPageInformation {
            return if (currentPage != null) {
                EventPageInformation(
                    currentPage.sectionName,
                    currentPage.layoutDesk,
                    currentPage.id,
                    currentPage.pageNo,
                    currentPage.name
                )
            } else EventPageInformation("", "", "", "", "")
        }

        fun reportEventWithPageInformation(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context,
            label: String,
            value: Float,
            extraInfo: Map<String, String> = emptyMap()
        ) {
            // Like the first overload, but it also attaches page information for
            // issue.currentPage, which may be null.
            val cciEvent = CCIIssueEvent(
                contextEnum,
                actionEnum,
                label,
                value,
                extraInfo,
                SystemInformationUtil.getEnvironmentInformation(context),
                createIssueInformation(issue),
                createPageInformation(issue.currentPage)
            )

            Notifier.readingEventOccurred(cciEvent)
        }

        fun reportArticleEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            article: Article?,
            issue: Issue,
            value: Float,
            extraInfo: Map<String, String> = emptyMap(),
            context: Context,
            timeSpent: String?
        ) {
            // The article is nullable. Its header is used both as the event label and as a later
            // field, and header and id stay null when the article is null. The other text fields
            // fall back to "". The image count goes through Kotlin's nullable toString, so a null
            // article produces the string "null" instead of a number.
            val cciEvent = CCIArticleEvent(contextEnum,
                eventActionEnum,
                article?.header,
                value,
                extraInfo,
                SystemInformationUtil.getEnvironmentInformation(context),
                createIssueInformation(issue),
                createPageInformation(article?.page),
                article?.header,
                article?.id,
                (article?.onlineURL ?: ""),
                (article?.name ?: ""),
                (article?.byLine ?: ""),
                article?.getCCIArticleImageModels()?.size.toString(),
                (article?.articleHtmlString ?: ""),
                (article?.htmlFile ?: ""),
                (timeSpent ?: ""))
            // Article events go to articleEventOccurred, not readingEventOccurred.
            Notifier.articleEventOccurred(cciEvent)
        }


    }

}

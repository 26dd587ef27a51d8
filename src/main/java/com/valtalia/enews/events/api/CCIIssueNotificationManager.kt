/*
 * Manages subscriptions to issue download notifications, with one register and unregister pair for
 * each of six listener types: download failed, started, completed, page downloaded, article
 * downloaded and download requested. Unlike the reading event manager, every method here takes a
 * non-null listener, so callers must pass an actual instance to both register and unregister.
 */
package com.valtalia.enews.events.api

import com.valtalia.enews.events.notification.ArticleDownloadedListener
import com.valtalia.enews.events.notification.DownloadCompletedListener
import com.valtalia.enews.events.notification.DownloadFailedListener
import com.valtalia.enews.events.notification.DownloadRequestedListener
import com.valtalia.enews.events.notification.DownloadStartedListener
import com.valtalia.enews.events.notification.PageDownloadedListener

interface CCIIssueNotificationManager {
    fun registerDownloadFailedListener(pDownloadFailedListener: DownloadFailedListener)
    fun unRegisterDownloadFailedListener(pDownloadFailedListener: DownloadFailedListener)
    fun registerDownloadStartedListener(pDownloadStartedListener: DownloadStartedListener)
    fun unRegisterDownloadStartedListener(pDownloadStartedListener: DownloadStartedListener)
    fun registerDownloadCompletedListener(pDownloadCompletedListener: DownloadCompletedListener)
    fun unRegisterDownloadCompletedListener(pDownloadCompletedListener: DownloadCompletedListener)
    fun registerPageDownloadListener(pPageDownloadedListener: PageDownloadedListener)
    fun unRegisterPageDownloadListener(pPageDownloadedListener: PageDownloadedListener)
    fun registerArticleDownloadListener(pArticleDownloadedListener: ArticleDownloadedListener)
    fun unRegisterArticleDownloadListener(pArticleDownloadedListener: ArticleDownloadedListener)
    fun registerIssueDownloadloadRequestedListener(pDownloadRequestedListener: DownloadRequestedListener)
    fun unRegisterIssueDownloadloadRequestedListener(pDownloadRequestedListener: DownloadRequestedListener)
}

package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIDownloadEvent

/**
 * This interface listens to the download event of an Issue.
 * @param cciDownloadEvent  {@link CCIDownloadEvent} which provides details of the
 * downloaded Issue. Those details include the timestamp, the duration the Issue has been downloaded,
 * the size if the Issue, the text percentage of the Issue and the action perform on the downloaded
 * issue which are: 'DOWNLOAD_COMPLETED', 'DOWNLOAD_STARTED', 'DOWNLOADED_FAILED'. The event will be fired
 * in case of failure/error or success "DOWNLOADED_COMPLETED"
 */
interface DownloadHistoryListener {
	/**
	 * One callback covers started, completed and failed actions; implementations tell them apart
	 * through the event, which may itself be null.
	 */
	fun dradaVoEvent(cciDownloadEvent : CCIDownloadEvent?)
}

package com.valtalia.enews.events.notification

/**
 * The percentage applies to the single object being downloaded, not the whole issue.
 */
interface DownloadProgressListener {
	/**
	 * The event is triggered when an issue is being downloaded in sequential order (after an
	 * issue download has started). Note that this is a progress report, only the object
	 * that is subject of the download is reported here.
	 * @param pIssueId Requested Issue Id.
	 * @param pDownloadedPercent Percentage of the downloaded object, like a page, or article, or a media-file.
	 */
	fun dradaVoProgress(pIssueId : String, pDownloadedPercent : Double)
}

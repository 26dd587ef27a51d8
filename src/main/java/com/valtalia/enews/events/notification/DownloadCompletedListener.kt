package com.valtalia.enews.events.notification

/**
 * Fires for an issue after its pages and article pages are downloaded.
 */
interface DownloadCompletedListener {
	/**
	 * This event is triggered whenever the download of all Pages and Article Pages of an issue has been downloaded.
	 * @param issueId Requested Issue Id.
	 */
	fun downloadCompleted(issueId : String)
}

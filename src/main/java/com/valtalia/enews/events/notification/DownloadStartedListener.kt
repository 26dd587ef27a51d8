package com.valtalia.enews.events.notification

/**
 * Fires when file download starts for the issue identified by issueId.
 */
interface DownloadStartedListener {
	/**
	 * This event is triggered whenever the file download starts.
	 * @param issueId Requested Issue Id.
	 */
	fun downloadStarted(issueId : String)
}

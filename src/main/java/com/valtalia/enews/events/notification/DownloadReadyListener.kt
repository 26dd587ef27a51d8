package com.valtalia.enews.events.notification

/**
 * Starting the download from inside this callback is disallowed; defer it elsewhere.
 */
interface DownloadReadyListener {

	/**
	 * This event is triggered whenever the download of the JSON description data is completed.
	 * Do not call directly startDownload() form this event.
	 * Make a temporary copy of CCIIssue object and start the download outside the parent scope.
	 * @param issueId Requested Issue Id.
	 */
	fun downloadReady(issueId : String)
}

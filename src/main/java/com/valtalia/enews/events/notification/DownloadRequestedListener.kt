package com.valtalia.enews.events.notification

/**
 * Receives the requested JSON URL rather than an issue id.
 */
interface DownloadRequestedListener {
	/**
	 * This event is triggered when a client is requesting the download of an ACF JSON description.
	 * @param requestedObjectJsonURL Requested download URL.
	 */
	fun downloadRequested(requestedObjectJsonURL : String)
}

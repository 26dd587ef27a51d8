package com.valtalia.enews.events.notification

/**
 * pageIndex counts from 1; issueId is nullable, unlike most download listeners.
 */
interface PageDownloadedListener {
	/**
	 * This event is triggered whenever a Page of an issue has been downloaded.
	 * @param issueId Requested Issue Id.
	 * @param pageIndex Index of the page is a positive Integer starting from 1.
	 */
	fun pageDownloaded(issueId : String?, pageIndex : Int)
}

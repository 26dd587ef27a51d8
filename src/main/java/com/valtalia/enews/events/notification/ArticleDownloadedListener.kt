package com.valtalia.enews.events.notification

/**
 * Reports each downloaded article separately; articleIndex may be negative, as described below.
 */
interface ArticleDownloadedListener {
	/**
	 * This event is triggered whenever an Article from an issue has been downloaded.
	 * @param issueId Requested Issue Id.
	 * @param articleIndex Index of the negative numbers are Rich Article plus the Article ID defined as a positive number in JSON
	 */
	fun articleDownloaded(issueId : String, articleIndex : Int)
}

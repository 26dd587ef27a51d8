package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIArticleEvent

/**
 * This interface listens to and provides details of the articles that are viewed by the user
 * that belong to the issues being downloaded or that has already been downloaded
 * on the device and are still available.
 * @param articleReadingHistoryModel  {@link CCIArticleEvent} which provides details of the
 * article viewed . Those details include the timestamp, the duration the user has spent on that article, the index of the article, the section and the issue to which the article belongs.
 */
interface ArticleReadingHistoryListener {
	/**
	 * The event argument is nullable, so implementations must handle a null CCIArticleEvent rather
	 * than assume article details always arrive.
	 */
	fun articleViewed(articleReadingHistoryModel : CCIArticleEvent?)
}

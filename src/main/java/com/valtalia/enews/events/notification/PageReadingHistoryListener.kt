package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIPageEvent

/**
 * This interface listens to and provides details of the pages that are viewed by the user
 * that belong to the issues being downloaded or that has already been downloaded
 * on the device and are still available.
 * @param pageReadingHistoryModel  {@link CCIPageEvent} which provides details of the
 * page viewed. Those details include the timestamp, the index of the page, the duration
 * of the user viewing the page, the section and the issue to which the page belongs.
 */
interface PageReadingHistoryListener {
	/**
	 * Called for each viewed page; the event may be null, so check it before reading timestamp or
	 * duration.
	 */
	fun pageViewed(pageReadingHistoryModel : CCIPageEvent?)
}

package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCISectionEvent

/**
 * This interface listens to the event when the section has been navigated by the user
 * while the issues belonging to it are being downloaded or has already been downloaded.
 * @param sectionEvent  {@link CCISectionEvent} which provides details of the
 * section navigated by the user. Those details include the time and duration for which
 * it was viewed.
 */
interface SectionNavigationHistoryListener {
	/**
	 * The section event is nullable; guard against null before reading its time or duration.
	 */
	fun sectionNavigated(sectionEvent : CCISectionEvent?)
}

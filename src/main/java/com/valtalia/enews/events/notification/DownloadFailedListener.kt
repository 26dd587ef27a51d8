package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIeNewsErrorInformation

/**
 * Both parameters are nullable; a failure may arrive without an issue id.
 */
interface DownloadFailedListener {
	/**
	 * This event is triggered whenever a download fails.
	 * @param issueId Requested Issue Id.
	 */
	fun downloadFailed(issueId : String?, errorInformation : CCIeNewsErrorInformation?)
}

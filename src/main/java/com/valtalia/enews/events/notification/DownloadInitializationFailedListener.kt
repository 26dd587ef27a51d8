package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIeNewsErrorInformation

/**
 * Implementers must provide both overloads, because the deprecated message-only variant is still
 * abstract and cannot be left out.
 */
interface DownloadInitializationFailedListener {
	/**
	 * This event is triggered whenever the initialize of a download fails.
	 * @param message Error message.
	 */
	@Deprecated(message = "")
	fun downloadInitializationFailed(message: String?)
	/**
	 * This event is triggered whenever the initialize of a download fails.
	 * @param issueUrl Requested download URL.
	 */
	fun downloadInitializationFailed(issueUrl: String, errorInformation: CCIeNewsErrorInformation?)
}

package com.valtalia.enews.events.notification

/**
 * downloadedFile is the file's URL, not a local path, and any asset type may arrive.
 */
interface FileDownloadedListener {
	/**
	 * This event is triggered whenever a file belonging a requested issue has been downloaded.
	 * @param issueId Requested Issue Id.
	 * @param downloadedFile URL of a downloaded file. The file could be a Woff file, or an image,
	 * a font definition file, or a JavaScript file.
	 */
	fun fileDownloaded(issueId : String, downloadedFile : String)
}

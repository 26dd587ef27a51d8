/*
 * Contract for building a notification title for each download state, each from a date string and
 * a publication code.
 */
package sg.com.selsadex.app.pushnotification

interface AutoDownloadNotificationUseCase {
    fun getDownloadProgressTitle(date: String, pubCode: String): String
    fun getDownloadCompleteTitle(date: String, pubCode: String): String
    fun getDownloadFailedTitle(date: String, pubCode: String): String
    fun getDownloadErrorTitle(date: String, pubCode: String): String
    fun getDownloadCanceledTitle(date: String, pubCode: String): String
}

/*
 * Declares builders of notification titles for each auto-download state, each taking a date string
 * and a publication code.
 */
package sg.com.selsadex.appbt.pushnotification

interface AutoDownloadNotificationUseCase {

    fun getDownloadProgressTitle(date: String, pubCode: String): String

    fun getDownloadCompleteTitle(date: String, pubCode: String): String

    fun getDownloadErrorTitle(date: String, pubCode: String): String

    fun getDownloadFailedTitle(date: String, pubCode: String): String

    fun getDownloadCanceledTitle(date: String, pubCode: String): String
}

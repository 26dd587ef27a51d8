/*
 * Supplies default auto-download notification titles by formatting the matching string resource
 * with the date exactly as passed in. Every method here ignores pubCode, so a publication-specific
 * title needs a subclass override, as AutoDownloadNotificationUseCaseImpl provides.
 */
package sg.com.selsadex.appbt.pushnotification

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.LocaleManager

abstract class BaseAutoDownloadNotificationUseCaseImpl : AutoDownloadNotificationUseCase {
    override fun getDownloadCanceledTitle(date: String, pubCode: String): String {
        // The date fills the resource's format argument as given, with no parsing.
        return LocaleManager.getString(
            R.string.epaper_download_canceled,
            date
        )
    }

    override fun getDownloadCompleteTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_complete,
            date
        )
    }

    override fun getDownloadErrorTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_error,
            date
        )
    }

    override fun getDownloadFailedTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_fail,
            date
        )
    }

    override fun getDownloadProgressTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_progress,
            date
        )
    }
}

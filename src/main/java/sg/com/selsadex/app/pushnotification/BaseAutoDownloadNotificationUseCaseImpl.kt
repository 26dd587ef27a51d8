/*
 * Default title builders that put the date string into each localized state message unchanged and
 * ignore the publication code. The subclass shown overrides all five to add a publication prefix
 * and reformat the date.
 */
package sg.com.selsadex.app.pushnotification

import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.LocaleManager

abstract class BaseAutoDownloadNotificationUseCaseImpl : AutoDownloadNotificationUseCase {

    /**
     * The date is used as given as the format argument, so the title shows whatever form the
     * caller passed.
     */
    override fun getDownloadProgressTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_progress,
            date
        )
    }

    override fun getDownloadCompleteTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_complete,
            date
        )
    }

    override fun getDownloadFailedTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_fail,
            date
        )
    }

    override fun getDownloadErrorTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_error,
            date
        )
    }

    override fun getDownloadCanceledTitle(date: String, pubCode: String): String {
        return LocaleManager.getString(
            R.string.epaper_download_canceled,
            date
        )
    }
}

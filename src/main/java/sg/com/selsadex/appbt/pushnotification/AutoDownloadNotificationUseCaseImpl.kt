/*
 * Builds auto-download notification titles that start with the localized publication name,
 * followed by a localized status string with the date filled in after
 * ZBDateUtil.parseCoverChineseDate reformats it. Every override here replaces the base class
 * version, which puts the raw date into the same string resources and adds no publication name.
 */
package sg.com.selsadex.appbt.pushnotification

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.ZBDateUtil

class AutoDownloadNotificationUseCaseImpl : BaseAutoDownloadNotificationUseCaseImpl() {
    companion object {
        /**
         * Only the code "sm" selects pub_sm; any other code, including an empty or unknown one,
         * falls back to pub_zb.
         */
        fun getPublicationName(pubCode: String): String {
            return if (pubCode == "sm") {
                LocaleManager.getString(R.string.pub_sm)
            } else {
                LocaleManager.getString(R.string.pub_zb)
            }
        }
    }

    override fun getDownloadCanceledTitle(date: String, pubCode: String): String {
        // The name and status text are joined with no separator, so any spacing between them has
        // to come from the string resource.
        return getPublicationName(pubCode) + LocaleManager.getString(
            R.string.epaper_download_canceled,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadCompleteTitle(date: String, pubCode: String): String {
        return getPublicationName(pubCode) + LocaleManager.getString(
            R.string.epaper_download_complete,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadErrorTitle(date: String, pubCode: String): String {
        return getPublicationName(pubCode) + LocaleManager.getString(
            R.string.epaper_download_error,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadFailedTitle(date: String, pubCode: String): String {
        return getPublicationName(pubCode) + LocaleManager.getString(
            R.string.epaper_download_fail,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadProgressTitle(date: String, pubCode: String): String {
        return getPublicationName(pubCode) + LocaleManager.getString(
            R.string.epaper_download_progress,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }
}

/*
 * Builds download notification titles by putting a publication name, chosen from the code, in
 * front of a localized state string. That string gets its date argument from
 * ZBDateUtil.parseCoverChineseDate. All five overrides follow this shape and never call the base
 * class bodies, which pass the raw date and drop the code. No state is held, so each call reads
 * its strings through LocaleManager again.
 */
package sg.com.selsadex.app.pushnotification

import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.utils.ZBDateUtil

class AutoDownloadNotificationUseCaseImpl : BaseAutoDownloadNotificationUseCaseImpl() {

    /**
     * With pubCode "sm", the result is the pub_sm string joined directly to the progress string
     * that holds the parsed date. Any other code uses pub_zb instead.
     */
    override fun getDownloadProgressTitle(date: String, pubCode: String): String {
        return getPublicationTitle(pubCode) + LocaleManager.getString(
            R.string.epaper_download_progress,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadCompleteTitle(date: String, pubCode: String): String {
        return getPublicationTitle(pubCode) + LocaleManager.getString(
            R.string.epaper_download_complete,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadFailedTitle(date: String, pubCode: String): String {
        return getPublicationTitle(pubCode) + LocaleManager.getString(
            R.string.epaper_download_fail,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadErrorTitle(date: String, pubCode: String): String {
        return getPublicationTitle(pubCode) + LocaleManager.getString(
            R.string.epaper_download_error,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    override fun getDownloadCanceledTitle(date: String, pubCode: String): String {
        return getPublicationTitle(pubCode) + LocaleManager.getString(
            R.string.epaper_download_canceled,
            ZBDateUtil.parseCoverChineseDate(date)
        )
    }

    /**
     * The helper lives in the companion because it needs only the code and LocaleManager.
     */
    companion object {
        // Any publication code other than "sm" falls back to the zb title
        private fun getPublicationTitle(pubCode: String) =
            if (pubCode == "sm") LocaleManager.getString(R.string.pub_sm)
            else LocaleManager.getString(R.string.pub_zb)
    }
}

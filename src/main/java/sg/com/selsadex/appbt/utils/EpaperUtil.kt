/*
 * Builds epaper PDF storage paths and download requests, turns file paths into URIs for sharing,
 * and picks phone-call and SMS share buttons from a list of numbers. The Data overload of
 * generateRequest passes its fields to the five-argument overload. That overload stores the file
 * in getPdfDirectory for the given publication and date.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import sg.com.selsadex.appbt.R
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.views.share.ShareButton

object EpaperUtil {
    const val NUMBER_START_WITH_SIX = "6"
    const val NUMBER_START_WITH_EIGHT = "8"
    const val NUMBER_START_WITH_NINE = "9"
    const val ID_SHARE_DEFAULT = 0
    const val ID_SHARE_PHONE_CALL = 1
    const val ID_SHARE_EMAIL = 2
    const val ID_SHARE_WEBSITE = 3
    const val ID_SHARE_PHONE_SMS = 4

    /**
     * The path is the epaper PDF external directory, then the publication, then the date, with a
     * trailing slash. For example, publication "pub" and date "d" end in "/pub/d/". Neither
     * segment is checked for slashes.
     */
    fun getPdfDirectory(publication: String, date: String) =
        GlobalDirectory.getExternalDirectory(GlobalDirectory.Feature.EPAPER, GlobalDirectory.Type.PDF) + "/" + publication + "/" + date + "/"

    fun getUriForFile(context: Context, filePath: String): Uri {
        val file = File(filePath)
        // The comparison is strictly greater than M. Above M, a FileProvider content URI with
        // authority packageName + ".provider" is returned. At M and below, a file URI is returned.
        return if (AndroidUtils.getVersionSDKInt() > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } else Uri.fromFile(file)
    }

    fun getPdfCroppedDirectory() =
        GlobalDirectory.getCacheDirectory(GlobalDirectory.Feature.EPAPER, GlobalDirectory.Type.PDF)

    fun generateRequest(data: Data, publication: String, date: String) =
        generateRequest(publication, date, data.filename, data.url, data.checksum)

    fun generateRequest(publication: String, date: String, filename: String, url: String, checksum: String): DownloadRequest {
        val directory = getPdfDirectory(publication, date)
        return DownloadRequest(publication, date, url, directory, filename, checksum)
    }

    fun addPhoneAndSmsButton(listPhoneNumber : List<String>): java.util.ArrayList<ShareButton>{
        val listButton= java.util.ArrayList<ShareButton>()
        // A call button is added when any number starts with 6, 8 or 9, and an SMS button only
        // when one starts with 8 or 9. For example, ["61234567"] gives call only, ["91234567"]
        // gives call then SMS, and an empty list gives no buttons.
        if(listPhoneNumber.any { it.startsWith(NUMBER_START_WITH_SIX) || it.startsWith(NUMBER_START_WITH_EIGHT) || it.startsWith(NUMBER_START_WITH_NINE)  })
            listButton.add(ShareButton(ID_SHARE_PHONE_CALL, android.R.drawable.ic_menu_call, R.drawable.bg_epaper_btn_share))
        if(listPhoneNumber.any { it.startsWith(NUMBER_START_WITH_EIGHT) || it.startsWith(NUMBER_START_WITH_NINE) })
            listButton.add(ShareButton(ID_SHARE_PHONE_SMS, android.R.drawable.ic_menu_send, R.drawable.bg_epaper_btn_share))
        return listButton
    }
}

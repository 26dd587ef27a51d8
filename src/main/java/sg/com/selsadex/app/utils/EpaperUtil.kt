/*
 * Builds download requests for e-paper PDFs and works out where those files live and how they are
 * handed to other apps. Both generateRequest overloads file each PDF under a folder built from
 * publication and date by getPdfDirectory, and store the checksum as the request's version.
 * getUriForFile turns a stored path back into a Uri for sharing.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.DownloadRequest

object EpaperUtil {

    // share intent switch 
    const val ID_SHARE_DEFAULT = 0
    const val ID_SHARE_PHONE_CALL = 1
    const val ID_SHARE_EMAIL = 2
    const val ID_SHARE_WEBSITE = 3
    const val ID_SHARE_PHONE_SMS = 4


    //check phone number
    const val NUMBER_START_WITH_SIX = "6"
    const val NUMBER_START_WITH_EIGHT = "8"
    const val NUMBER_START_WITH_NINE = "9"


    /**
     * Will create request based on data downloads
     */
    fun generateRequest(data: Data, publication: String, date: String): DownloadRequest {
        return DownloadRequest(
            publication = publication,
            date = date,
            folder = getPdfDirectory(publication, date),
            url = data.url,
            filename = data.filename,
            version = data.checksum
        )
    }

    /**
     * Same request as the Data overload, for callers that hold the fields separately.
     */
    fun generateRequest(
        publication: String,
        date: String,
        filename: String,
        url: String,
        checksum: String
    ): DownloadRequest {
        return DownloadRequest(
            publication = publication,
            date = date,
            folder = getPdfDirectory(publication, date),
            url = url,
            filename = filename,
            version = checksum
        )
    }

    fun getUriForFile(context: Context, filePath: String): Uri {
        val file = File(filePath)
        // When AndroidUtils.versionSDKInt is above M, a content Uri is issued through the
        // packageName+".provider" FileProvider, and the path must lie inside that provider's
        // configured paths or FileProvider throws IllegalArgumentException; otherwise a raw file
        // Uri is returned.
        return if (AndroidUtils.versionSDKInt > Build.VERSION_CODES.M)
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        else
            Uri.fromFile(file)
    }

    /**
     * For publication "abc" and date "d1" this yields the external EPAPER PDF directory followed
     * by "/abc/d1/", always ending in a slash.
     */
    fun getPdfDirectory(publication: String, date: String): String {
        return GlobalDirectory.getExternalDirectory(
            feature = GlobalDirectory.Feature.EPAPER,
            type = GlobalDirectory.Type.PDF
        ) + "/" + publication + "/" + date + "/"
    }
    /**
     * Cropped pages go to the cache directory, with no per-publication or per-date subfolder.
     */
    fun getPdfCroppedDirectory():String{
        return GlobalDirectory.getCacheDirectory(
            feature = GlobalDirectory.Feature.EPAPER,
            type = GlobalDirectory.Type.PDF
        )
    }
}

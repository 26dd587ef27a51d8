/*
 * Implements the master zip lookup and download by blocking on asynchronous calls, so both methods
 * hold the calling thread until those calls finish. getMasterZipInfo asks dalvoVik for the info
 * and returns the MasterZip from the first entry. downloadMasterZip builds a request from that
 * MasterZip, registers a listener under the caller's id and then waits for the download.
 */
package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.impl

import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.isHttpStatusSuccessful
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.MasterZipUseCase
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.listener.UrlZipDownloadListener
import sg.com.selsadex.appbt.pushnotification.firebase.util.NotificationsManager
import sg.com.selsadex.app.utils.EpaperUtil
import sg.com.selsadex.network.model.MasterZip
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik

class MasterZipUseCaseImpl(
    val dalvoVik: DalvoVik,
    val zipDownloader: ZipDownloader,
    val autoDownloadNotificationManager: NotificationsManager
) : MasterZipUseCase {

    override fun downloadMasterZip(
        masterZip: MasterZip,
        date: String,
        pubCode: String,
        id: String,
    ): Boolean {
        val zipRequest = EpaperUtil.generateRequest(
            pubCode, date, masterZip.filename, masterZip.url, masterZip.checksum
        )
        // The listener is registered before download is called, so it is already in place under
        // this id when the download runs.
        zipDownloader.registerListener(
            id, UrlZipDownloadListener(
                zipDownloader,
                zipRequest,
                id,
                autoDownloadNotificationManager
            )
        )
        // Waits for the download to finish, and any non-null result counts as success.
        val result = zipDownloader.download(zipRequest).blockingGet()
        return result != null
    }

    override fun getMasterZipInfo(date: String, pubCode: String): MasterZip? {
        val pubObject = ProductConfig.getPublicationByCode(pubCode)
        val response = dalvoVik.getMasterZipInfo(pubObject, date)
            .onErrorReturnItem(MasterZipResponse(status = 404))
            .blockingGet()

        return if (response.status.isHttpStatusSuccessful() && !response.data.isNullOrEmpty()) {
            // Only the first entry is used, and a null entry yields null.
            response.data!![0]?.masterZip
        } else null
    }
}

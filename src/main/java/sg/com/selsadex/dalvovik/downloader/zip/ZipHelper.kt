package sg.com.selsadex.dalvovik.downloader.zip

import sg.com.selsadex.dalvovik.models.ZipDownload

/**
 * The unzip step that ZippingUseCase calls: ZipStepCallback's step 2 (extract the archive into its folder, then
 * delete it). Hands back the same download.
 */
object ZipHelper {
    fun unzip(download: ZipDownload): ZipDownload = ZipStepCallback(2)(download) as ZipDownload
}

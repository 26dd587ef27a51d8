/*
 * Describes a download by URL, target folder and optional file name, plus headers and a file
 * action for naming conflicts.
 */
package sg.com.selsadex.download.models

import com.google.gson.annotations.SerializedName
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.utils.ZeusUtil

data class Request(
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("folderPath")
    val folderPath: String,
    @SerializedName("fileName")
    var fileName: String = "",
) {
    /**
     * Computed once at construction from downloadUrl alone, so folderPath and fileName have no
     * effect on it.
     */
    @SerializedName("id")
    val id: String = ZeusUtil.generateDownloadId(downloadUrl)

    @SerializedName("headers")
    var headers: Map<String, String> = mapOf()

    @SerializedName("fileAction")
    var fileAction: FileAction = FileAction.Increment
}

package sg.com.selsadex.dalvovik.models

import androidx.room.Entity
import java.io.File

/**
 * Room stores these rows in the table named ziptable.
 */
@Entity(tableName = "ziptable")
class ZipDownload: Download() {
    /** The archive's path: its folder and file name. */
    var path: String
        get() = File(folderPath, filename).path
        set(value) = File(value).let { folderPath = it.parent.orEmpty(); filename = it.name }

    /** The folder the archive is unzipped into, its own. */
    var unzipPath by this::folderPath

    /** What ZipDownloader and ZipDeleteManager note beside the stored row; the table keeps none of them. */
    var url = ""
    var lastModified = 0L
    var isDeleted = false
    var failMsg = ""
}

/*
 * Room entity for the download table, keyed by an id that defaults to the request's id. It stores
 * the request, file names, namespace, state and size as columns. The final and temporary files are
 * resolved against the request's folder path.
 */
package sg.com.selsadex.download.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import sg.com.selsadex.download.domains.enums.STATE

@Entity(
    tableName = "download"
)
data class Download(
    @ColumnInfo(name = "request")
    val request: Request,
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = request.id,
) {
    @ColumnInfo(name = "dateCreated")
    var dateCreated: Long = 0L

    @ColumnInfo(name = "fileName")
    var fileName: String = ""
        get() = field

    @ColumnInfo(name = "tempFileName")
    var tempFileName: String = ""
        get() = field

    @ColumnInfo(name = "namespace")
    var namespace: String = ""
        get() = field

    @ColumnInfo(name = "state")
    var state: STATE = STATE.IDLE
        get() = field

    /**
     * The property is named fileSize but is stored in the totalFileSize column.
     */
    @ColumnInfo(name = "totalFileSize")
    var fileSize: Long = 0L
        get() = field

    /**
     * Built afresh on each access, so it follows later changes to fileName.
     */
    val file: File
        get() = File(request.folderPath, fileName)
    val tempFile: File
        get() = File(request.folderPath, tempFileName)
}

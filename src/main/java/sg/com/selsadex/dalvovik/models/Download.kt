/*
 * Holds the common columns of a stored download record, each mapped to a Room column by name and
 * given a default, with status starting as idle.
 */
package sg.com.selsadex.dalvovik.models

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import sg.com.selsadex.dalvovik.domains.enums.Status

abstract class Download(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var downloadId: String = "",

    @ColumnInfo(name = "publication")
    var publication: String = "",

    @ColumnInfo(name = "date")
    var date: String = "",

    @ColumnInfo(name = "folderPath")
    var folderPath: String = "",

    @ColumnInfo(name = "filename")
    var filename: String = "",

    @ColumnInfo(name = "createdDate")
    var createdDate: Long = 0,

    @ColumnInfo(name = "version")
    var version: String = "",

    @ColumnInfo(name = "status")
    var status: Status = Status.IDLE,
)

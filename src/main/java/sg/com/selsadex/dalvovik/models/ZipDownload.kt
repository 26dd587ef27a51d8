package sg.com.selsadex.dalvovik.models

import androidx.room.Entity

/**
 * Room stores these rows in the table named ziptable.
 */
@Entity(tableName = "ziptable")
class ZipDownload: Download()

/*
 * Room entity for the pagetable table; it adds nothing to what it inherits from Download.
 */
package sg.com.selsadex.dalvovik.models

import androidx.room.Entity

@Entity(tableName = "pagetable")
class PageDownload: Download() {
}

/*
 * Room queries over the download table: lookup and delete by id, single-column updates by id,
 * listing by namespace, and a replacing insert. DownloadRepoImpl wraps it and supplies the
 * namespace; the id-based queries ignore namespace entirely.
 */
package sg.com.selsadex.download.data.repo.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.models.Download

@Dao
interface DownloadDao {

    /**
     * Returns null when no row matches this id.
     */
    @Query("SELECT * FROM download WHERE id = :downloadId")
    fun get(downloadId: String): Download?

    @Query("DELETE FROM download WHERE id = :downloadId")
    fun removeById(downloadId: String)

    /**
     * Changes only the state column; an unknown id matches no row and is silently ignored.
     */
    @Query("UPDATE download SET state = :state WHERE id = :downloadId")
    fun updateState(downloadId: String, state: STATE)

    @Query("UPDATE download SET totalFileSize = :size WHERE id = :downloadId")
    fun updateTotalSize(downloadId: String, size: Long)

    @Query("SELECT * FROM download WHERE namespace = :namespace")
    fun getAll(namespace: String): List<Download>

    /**
     * Oldest first by dateCreated, so the earliest-created matching download leads the list.
     */
    @Query("SELECT * FROM download WHERE namespace = :namespace AND state = :state ORDER BY dateCreated ASC")
    fun getDownloadByState(namespace: String, state: STATE): List<Download>

    /**
     * REPLACE removes a conflicting row before inserting, so inserting the same download again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(download: Download)
}

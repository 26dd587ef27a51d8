/*
 * Room data-access interface for ziptable rows, one per stored issue archive, found by id or by
 * publication and date.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.ZipDownload

@Dao
interface ZipDownloaderDao {

    @Query("SELECT * FROM ziptable")
    fun all(): Maybe<List<ZipDownload>>

    /**
     * The Maybe completes empty when no row matches; if several rows match, Room returns the
     * first.
     */
    @Query("SELECT * FROM ziptable WHERE publication = :publication AND date = :date")
    fun get(publication: String, date: String): Maybe<ZipDownload>

    @Query("DELETE FROM ziptable WHERE id = :downloadId")
    fun delete(downloadId: String)

    /**
     * REPLACE overwrites a stored row whose key conflicts with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(arg: ZipDownload)

    @Query("UPDATE ziptable SET status = :status WHERE id = :downloadId")
    fun updateStatus(downloadId: String, status: Status)
}

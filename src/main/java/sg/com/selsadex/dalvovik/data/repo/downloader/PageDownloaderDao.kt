/*
 * Room data-access interface for the pagetable rows that track downloaded page files, found by id
 * or by publication, date and filename. Reads come back as RxJava Maybe values. Deletes, inserts
 * and status updates are plain calls that run on the calling thread.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.PageDownload

@Dao
interface PageDownloaderDao {

    @Query("SELECT * FROM pagetable")
    fun all(): Maybe<List<PageDownload>>

    /**
     * Returns every page row of one issue. PaperResponseMapper then matches these rows to bundle
     * files by filename alone.
     */
    @Query("SELECT * FROM pagetable WHERE publication = :publication AND date = :date")
    fun all(publication: String, date: String): Maybe<List<PageDownload>>

    @Query("SELECT * FROM pagetable WHERE publication = :publication AND date = :date AND filename = :filename")
    fun get(publication: String, date: String, filename: String): Maybe<PageDownload>

    @Query("DELETE FROM pagetable WHERE id = :downloadId")
    fun delete(downloadId: String)

    @Query("DELETE FROM pagetable WHERE publication = :publication AND date = :date AND filename = :filename")
    fun delete(publication: String, date: String, filename: String)

    /**
     * REPLACE deletes a row whose key conflicts and inserts the new one, so inserting a download
     * again overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(arg: PageDownload)

    /**
     * Changes only the status column. An unknown id updates no row.
     */
    @Query("UPDATE pagetable SET status = :status WHERE id = :downloadId")
    fun updateStatus(downloadId: String, status: Status)
}

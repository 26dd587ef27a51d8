/*
 * Reads and writes stored issues: inserts replace rows with a matching id, the three queries emit
 * lists sorted newest first as Flows, and deleteIssues trims one pub's history to its newest rows.
 */
package sg.com.selsadex.platform.android.epaper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PaperBoyIssueDao {
    /**
     * A row whose id already exists is overwritten, so reinserting issues refreshes them instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(issues: List<PaperBoyIssueEntity>)

    @Query("SELECT * FROM paperboyIssues WHERE pub = :pub ORDER BY publishedDate DESC")
    fun getIssuesByPub(pub: String): Flow<List<PaperBoyIssueEntity>>

    @Query("SELECT * FROM paperboyIssues ORDER BY publishedDate DESC")
    fun getAllIssues(): Flow<List<PaperBoyIssueEntity>>

    @Query("SELECT * FROM paperboyIssues WHERE pub IN (:pubs) ORDER BY publishedDate DESC")
    fun getIssuesByPubs(pubs: List<String>): Flow<List<PaperBoyIssueEntity>>

    /**
     * Deletes all issues for a specified pub except the most recent [numOfItemsToKeep] items
     */
    @Query("""
        DELETE FROM paperboyIssues
        WHERE pub = :pub
          AND id NOT IN (
              SELECT id
              FROM paperboyIssues
              WHERE pub = :pub
              ORDER BY publishedDate DESC
              LIMIT :numOfItemsToKeep
          )
    """)
    /**
     * With the default of 16, a pub holding 20 issues loses its 4 oldest by publishedDate.
     */
    suspend fun deleteIssues(pub:String, numOfItemsToKeep:Int = NUMBER_OF_ITEMS_TO_KEEP)

    companion object {
        const val NUMBER_OF_ITEMS_TO_KEEP = 16
    }
}

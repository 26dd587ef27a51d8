/*
 * Room DAO for search history rows in the loadSearch table, filtered by username. Reads return
 * Singles, while insert and clear are blocking calls that callers must run off the main thread.
 */
package sg.com.selsadex.appbt.data.db.repo.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import sg.com.selsadex.appbt.model.SearchItem

@Dao
interface SearchDao {

    @Query("SELECT * FROM loadSearch WHERE username = :username ORDER BY createdDate DESC LIMIT :limit")
    fun get(username: String, limit: Int): Single<List<SearchItem>>

    @Query("SELECT * FROM loadSearch WHERE username = :username")
    fun all(username: String): Single<List<SearchItem>>

    /**
     * A row that clashes on a key or unique constraint is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(listSearchData: SearchItem)

    @Query("DELETE FROM loadSearch WHERE username = :username")
    fun clear(username: String)

    /**
     * Returns one row per query, keeping its newest entry: shoes at 1 and 5 plus hats at 3 yields
     * shoes(5) then hats(3).
     */
    @Query("SELECT s.* FROM loadSearch AS s WHERE s.username = :username AND s.createdDate = (SELECT MAX(t.createdDate) FROM loadSearch AS t WHERE t.username = s.username AND t.`query` = s.`query`) GROUP BY s.`query` ORDER BY s.createdDate DESC LIMIT :limit")
    fun getDistinctQueries(username: String, limit: Int): Single<List<SearchItem>>
}

/*
 * Room DAO for search history rows in the loadSearch table, where every query is filtered by
 * username.
 */
package sg.com.selsadex.app.data.db.repo.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Single

import sg.com.selsadex.app.model.SearchItem

@Dao
interface SearchDao {
    /**
     * On a primary-key clash, the new row overwrites the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchItem: SearchItem)

    @Query("SELECT * FROM loadSearch WHERE username = :username")
    fun all(username: String): Single<List<SearchItem>>

    @Query("DELETE FROM loadSearch WHERE username = :username")
    fun clear(username: String)

    @Query("SELECT * FROM loadSearch WHERE username = :username ORDER BY createdDate DESC LIMIT :limit")
    fun get(username: String, limit: Int): Single<List<SearchItem>>

    /**
     * Dedupes by query text. The inner query keeps the highest id per query and picks the limit
     * queries with the latest createdDate, then the outer query returns those rows newest first.
     */
    @Query("SELECT * FROM loadSearch WHERE username = :username AND id IN (SELECT MAX(id) FROM loadSearch WHERE username = :username GROUP BY `query` ORDER BY MAX(createdDate) DESC LIMIT :limit) ORDER BY createdDate DESC")
    fun getDistinctQueries(username: String, limit: Int): Single<List<SearchItem>>
}

/*
 * Room queries for article_details: one reads every row, and one inserts a row, replacing any row
 * with the same id.
 */
package sg.com.selsadex.appbt.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ArticleDetailDao {
    @Query("select * from article_details")
    fun fetchArticles(): List<ArticleDetails>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticle(article: ArticleDetails)
}

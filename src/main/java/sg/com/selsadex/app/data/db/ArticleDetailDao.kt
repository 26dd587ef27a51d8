/*
 * Reads every stored article row and writes one, replacing any existing row with the same primary
 * key.
 */
package sg.com.selsadex.app.data.db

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

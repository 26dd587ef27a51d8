/*
 * Room queries on the podcasts table, where the integer flags isQueued, isDownloaded and
 * isRecentPlay decide which list a row belongs to; reads return RxJava Singles or coroutine Flows.
 */
package sg.com.selsadex.podcast.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastDao {

    /**
     * IGNORE leaves an existing row with a conflicting key untouched, so re-adding never
     * overwrites it; use updatePodcast for changes.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addPodcast(podcast: PodcastItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePodcast(podcast: PodcastItem)

    @Query("SELECT * FROM podcasts WHERE isQueued = 1 ORDER BY createdDate")
    fun loadAllQueuedPodcasts(): Single<List<PodcastItem>>

    @Query("SELECT * FROM podcasts WHERE isQueued = 1 ORDER BY createdDate")
    fun loadAllQueuedPodcastsWithFlow(): Flow<List<PodcastItem>>

    /**
     * Recent plays come newest first, while the other lists are oldest first by createdDate.
     */
    @Query("SELECT * FROM podcasts WHERE isRecentPlay = 1 ORDER BY createdDate DESC")
    fun loadAllRecentPlayPodcasts(): Single<List<PodcastItem>>

    @Query("SELECT * FROM podcasts WHERE isDownloaded = 1 ORDER BY createdDate")
    fun loadAllDownloadedPodcasts(): Single<List<PodcastItem>>

    @Query("SELECT * FROM podcasts WHERE isDownloaded = 1 ORDER BY createdDate")
    fun loadAllDownloadedPodcastsWithFlow(): Flow<List<PodcastItem>>

    /**
     * A missing id yields an empty list rather than an error.
     */
    @Query("SELECT * FROM podcasts where podcastId = :podcastId")
    fun getPodcast(podcastId: String): Single<List<PodcastItem>>

    /**
     * Removes only rows that belong to none of the three lists.
     */
    @Query("DELETE FROM podcasts WHERE isQueued = 0 AND isDownloaded = 0 AND isRecentPlay = 0")
    fun clearUnusedPodcasts()
}

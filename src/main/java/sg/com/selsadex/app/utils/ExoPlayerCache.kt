/*
 * Keeps one lazily created ExoPlayer SimpleCache for short videos and fills it ahead of playback.
 * getShortVideoCache builds the cache on first use in a "short-videos" folder under the app cache
 * and returns that same instance afterwards. SimpleCache locks its folder, so every caller must go
 * through this getter rather than build its own. preCacheShortVideo fetches the cache, then on the
 * IO dispatcher downloads a whole URL into it and logs failures instead of throwing them.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object ExoPlayerCache {
    private var shortVideoCache: SimpleCache? = null
    
    fun getShortVideoCache(context: Context): SimpleCache? {
        if (shortVideoCache == null) {
            val cacheDir = File(context.cacheDir, "short-videos")
            // This evictor never removes anything, so the folder grows with every video cached.
            val cacheEvictor = NoOpCacheEvictor()
            val databaseProvider = ExoDatabaseProvider(context)
            
            shortVideoCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)
        }
        return shortVideoCache
    }
    
    suspend fun preCacheShortVideo(context: Context, videoUrl: String) {
        val cache = getShortVideoCache(context)
        if (cache == null) {
            Timber.w("Pre-cache failed: cache is null")
            return
        }
        
        withContext(Dispatchers.IO) {
            try {
                val dataSourceFactory = DefaultDataSourceFactory(
                    context,
                    "user-agent"
                )
                val dataSpec = DataSpec(Uri.parse(videoUrl))
                
                val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)
                // Reads are served from cached files, misses are fetched upstream and written back
                // through the sink; the two nulls are the temporary buffer, so one is allocated,
                // and the progress listener.
                val cacheWriter = CacheWriter(
                    CacheDataSource.Factory()
                        .setCache(cache)
                        .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
                        .setCacheReadDataSourceFactory(FileDataSource.Factory())
                        .setUpstreamDataSourceFactory(dataSourceFactory)
                        .createDataSource(),
                    dataSpec,
                    null,
                    null
                )
                
                // Blocks until the whole resource is stored, skipping ranges already cached.
                cacheWriter.cache()
                // cacheSpace is the size of the entire cache, not of this one video.
                Timber.d("Pre-cache completed: ${cache.cacheSpace} bytes cached")
            } catch (e: Exception) {
                // Network or disk errors end here, and the function returns normally to its
                // caller.
                Timber.e(e, "Pre-cache failed with exception")
            }
        }
    }
}

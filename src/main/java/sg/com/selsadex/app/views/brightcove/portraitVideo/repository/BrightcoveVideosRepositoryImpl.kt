/*
 * Wraps the Catalog's callback lookup as a suspending call. Work starts on the injected
 * dispatcher, and the coroutine stays suspended until the listener's success or error callback
 * resumes it. Callers get a single Video or null.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.repository

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BrightcoveVideosRepositoryImpl(
    private val catalog: Catalog,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BrightcoveVideosRepository, KoinComponent {

    override suspend fun getVideo(videoId: String): Video? = withContext(ioDispatcher) {
        // suspendCoroutine turns the listener into one result. A continuation may be resumed only
        // once, and a second resume throws IllegalStateException.
        return@withContext suspendCoroutine { continuation ->
            catalog.findVideoByID(
                videoId,
                object : VideoListener() {
                    override fun onVideo(video: Video?) {
                        if (video != null) {
                            continuation.resume(video)
                        }
                    }

                    override fun onError(errors: MutableList<CatalogError>) {
                        Timber.d("onError: $videoId $errors")
                        super.onError(errors)
                        // Catalog errors reach callers as null rather than an exception, after
                        // being logged with the requested id.
                        continuation.resume(null)
                    }
                }
            )
        }
    }
}

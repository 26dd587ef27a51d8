/*
 * Shows a short video from a URL in an embedded ExoPlayer view, reading and writing a per-app
 * video cache when one is available and pre-caching the URL in the background. One player is
 * remembered per URL. Separate effects keep its play state in step with playWhenReady and network
 * availability, attach a listener, release the player when it leaves composition or changes, and
 * pause or resume it with the host lifecycle. The listener reports first-ready and first-complete
 * durations through the two MutableState flags created here, which it flips to false after
 * reporting.
 */
package sg.com.selsadex.app.views.compose

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import sg.com.selsadex.app.utils.ExoPlayerCache
import sg.com.selsadex.app.utils.isNetworkAvailable

import timber.log.Timber

@Composable
fun ShortVideoExoPlayerView(
    context: Context,
    videoUrl: String,
    modifier: Modifier = Modifier,
    playWhenReady: Boolean = false,
    isNetworkAvailable: Boolean = LocalContext.current.isNetworkAvailable(),
    onPlayerReady: () -> Unit = {},
    onPreviewVideoFirstPlaying: (Long) -> Unit = {},
    onPreviewVideoFirstComplete: (Long) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Both flags are keyed on videoUrl, so a new URL starts them at true again; the listener holds
    // these same state objects and clears them once it has reported.
    val isFirstComplete = remember(videoUrl) { mutableStateOf(true) }
    val isFirstPlay = remember(videoUrl) { mutableStateOf(true) }
    // Create ExoPlayer instance with cache
    val exoPlayer = remember(videoUrl) {
        // A null cache skips the caching source, and the player then uses the media source factory
        // of its default builder.
        val cache = ExoPlayerCache.getShortVideoCache(context)

        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            "user-agent",
        )

        // Create MediaSourceFactory with cache
        val mediaSourceFactory = cache?.let {
            // Data fetched from upstream is written into the cache through this sink, while cached
            // data is read back through a file data source.
            val cacheSinkFactory = CacheDataSink.Factory()
                .setCache(cache)

            // Create cache data source factory
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(cacheSinkFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setEventListener(object : CacheDataSource.EventListener {
                    override fun onCacheIgnored(reason: Int) {
                        Timber.w("Cache ignored: reason $reason")
                    }

                    // Only logs; nothing here affects playback.
                    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {

                        // Log cache performance for debugging
                        if (cacheSizeBytes > cachedBytesRead * 0.5) {
                            Timber.d("Cache hit: $cacheSizeBytes/$cachedBytesRead bytes from cache")
                        }
                    }
                })

            DefaultMediaSourceFactory(cacheDataSourceFactory)
        }

        // Building, preparing and configuring happen once per URL because of the remember key, so
        // changing the URL creates a new player and disposes the old one.
        ExoPlayer.Builder(context).build().apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            setMediaItem(mediaItem)
            // With a cache, the media source built through the cache factory replaces the item set
            // just above, so playback reads through the cache.
            mediaSourceFactory?.let { factory ->
                setMediaSource(factory.createMediaSource(mediaItem))
            }
            prepare()
            // This only sets the starting value; later changes of the parameter are applied by the
            // effect keyed on playWhenReady.
            this.playWhenReady = playWhenReady
            repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    // Pre-cache video when component is first composed (for visible items)
    LaunchedEffect(videoUrl) {
        // Exceptions are caught and logged, so a failed pre-cache never cancels the composition or
        // stops playback.
        try {
            ExoPlayerCache.preCacheShortVideo(context, videoUrl)
        } catch (e: Exception) {
            Timber.e(e, "Pre-cache failed for $videoUrl")
        }
    }

    // Handle play state changes
    LaunchedEffect(playWhenReady, exoPlayer) {
        // For example, with playWhenReady true and no network the player is paused and its
        // playWhenReady is left as it was, so it will not start by itself.
        if (playWhenReady && !isNetworkAvailable) {
            // Don't start playback without a network connection
            exoPlayer.pause()
        } else {
            exoPlayer.playWhenReady = playWhenReady
            if (!playWhenReady) {
                exoPlayer.pause()
            }
        }
    }

    // Add listener for player events
    LaunchedEffect(exoPlayer) {
        // Keyed on the player, so one listener is added per player, capturing videoUrl and
        // playWhenReady from the composition that created it.
        val playerListener = ShortVideoPlayerListener(
            onPlayerReady,
            isFirstPlay,
            exoPlayer,
            onPreviewVideoFirstPlaying,
            isFirstComplete,
            onPreviewVideoFirstComplete,
            videoUrl,
            playWhenReady,
        )
        exoPlayer.addListener(playerListener)
    }

    // Keyed on the player, so the old instance is released both when the composable leaves
    // composition and when a new URL replaces it.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }

    // Keys include playWhenReady and isNetworkAvailable because the observer captures them; any
    // change removes it and adds a fresh one with the current values.
    DisposableEffect(lifecycle, exoPlayer, playWhenReady, isNetworkAvailable) {
        // Follow the host lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer.pause()
                }

                // The values checked are those captured when this observer was created.
                Lifecycle.Event.ON_RESUME -> {
                    // Resumes only when playback is wanted and a network is available.
                    if (playWhenReady && isNetworkAvailable) {
                        exoPlayer.play()
                    }
                }

                // The player is released here too, ahead of the dispose effect.
                Lifecycle.Event.ON_DESTROY -> {
                    exoPlayer.release()
                }

                else -> {}
            }
        }

        // Adding an observer to a lifecycle that is already resumed replays the events up to the
        // current state, so ON_RESUME can run at once.
        lifecycle.addObserver(observer)

        // The observer is removed when the lifecycle owner changes; the player is released by
        // the effect keyed on the player.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // The factory runs once per view; update points the view at the current player, which covers a
    // new instance after the URL changes.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                player = exoPlayer
                useController = true
                controllerAutoShow = false
                controllerHideOnTouch = true
                // The controller hides itself after 3000 ms, which is 3 seconds.
                controllerShowTimeoutMs = 3000

                // Set up video player styling
                setBackgroundColor(Color.Black.toArgb())
                setShowNextButton(false)
                setShowPreviousButton(false)

                // Optimize for short videos
                setShowShuffleButton(false)
                setShowRewindButton(false)
                setShowFastForwardButton(false)
            }
        },
        update = { it.player = exoPlayer },
        modifier = modifier,
    )
}

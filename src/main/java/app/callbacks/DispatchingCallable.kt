/*
 * Bundles one of many computations, chosen by target, with two untyped arguments x and y so it can
 * be handed off as a Callable and run later. call casts x and y to the types the chosen branch
 * expects and returns that branch's result, or null for target 0. Targets 11 to 15 and the else
 * branch build Lottie compositions synchronously from different sources, and target 9 updates or
 * inserts a podcast record. A target paired with the wrong arguments fails only when call runs,
 * with a ClassCastException from the casts.
 */
package app.callbacks

import android.net.Uri
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.brightcove.player.network.DownloadManager
import com.brightcove.player.store.DownloadRequestSet
import com.facebook.internal.LockOnGetVariable
import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.welredor.android.common.cache.Cache
import com.welredor.android.common.cache.rx.a
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.`NetworkConnectivityProviderImpl$createBroadcastReceiver$1`
import io.reactivex.ObservableEmitter
import okio.Source
import org.apache.commons.lang3.concurrent.Memoizer
import org.json.JSONObject
import sg.com.selsadex.podcast.data.db.PodcastItem
import sg.com.selsadex.podcast.data.db.PodcastRepoImpl
import sg.com.selsadex.podcast.data.db.toPodcastItem
import sg.com.selsadex.podcast.data.model.PodcastData
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * Runs one of several deferred computations; [target] selects which one.
 */
class DispatchingCallable : Callable<Any?> {
    /**
     * Selects the branch in call. Values 0 to 15 each have their own branch, and any other value
     * builds a Lottie composition from a JSONObject in x.
     */
    val target: Int
    val x: Any?
    val y: Any?

    constructor(target: Int, x: Any?, y: Any?) {
        this.target = target
        this.x = x
        this.y = y
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        when (this.target) {
            0 -> {
                // Runs the callable in y and stores its result in variable.a. The finally block
                // counts down the latch in variable.b even when the callable throws, so threads
                // waiting on that latch are released either way, while the exception still
                // propagates out of call.
                val variable = this.x as LockOnGetVariable<Any?>
                val callable = this.y as Callable<Any?>
                try {
                    variable.a = callable.call()
                } finally {
                    val latch = variable.b
                    if (latch != null) {
                        latch.countDown()
                    }
                }

                return null
            }
            1 -> {
                return DownloadManager.d(this.x as DownloadManager, this.y as DownloadRequestSet)
            }
            10 -> {
                return (this.x as Memoizer<Any?, Any?>).b.compute(this.y)
            }
            11 -> {
                val view = this.x as LottieAnimationView
                // The view's flag j chooses the fromAssetSync overload; the other form passes an
                // explicit null as its third argument.
                if (view.j) {
                    return LottieCompositionFactory.fromAssetSync(view.context, (this.y as String?))
                }

                return LottieCompositionFactory.fromAssetSync(view.context, (this.y as String?), null as String?)
            }
            12 -> {
                // Targets 12 to 15 differ only in what x holds: a Source, a String, a JsonReader
                // or an InputStream. Each passes y unchanged as the second argument.
                return LottieCompositionFactory.fromJsonSourceSync(this.x as Source, (this.y as String?))
            }
            13 -> {
                return LottieCompositionFactory.fromJsonStringSync(this.x as String?, (this.y as String?))
            }
            14 -> {
                return LottieCompositionFactory.fromJsonReaderSync(this.x as JsonReader, (this.y as String?))
            }
            15 -> {
                return LottieCompositionFactory.fromJsonInputStreamSync(this.x as InputStream, (this.y as String?))
            }
            2 -> {
                return DataSourceBitmapLoader.a((this.x as DataSourceBitmapLoader), (this.y as Uri))
            }
            3 -> {
                return UserMetadata.a(this.x as UserMetadata?, this.y as MutableList<*>?)
            }
            4 -> {
                return FirebaseRemoteConfig.a(
                    this.x as FirebaseRemoteConfig,
                    this.y as FirebaseRemoteConfigSettings
                )
            }
            5 -> {
                return ConfigCacheClient.b(
                    this.x as ConfigCacheClient?,
                    this.y as ConfigContainer?
                )
            }
            6 -> {
                return a(this.x as Cache, (this.y as kotlin.jvm.functions.Function0<Any>))
            }
            7 -> {
                return MetricTrackerImpl.d(this.x as MetricTrackerImpl?, this.y as String?)
            }
            8 -> {
                return `NetworkConnectivityProviderImpl$createBroadcastReceiver$1`.a(
                    this.x as ObservableEmitter<Any?>,
                    this.y as NetworkConnectivityProviderImpl?
                )
            }
            9 -> {
                val repo = this.x as PodcastRepoImpl
                val data = this.y as PodcastData

                // blockingGet blocks this call until the query result arrives. Only the first item
                // for the podcast id is used, and an empty list leads to the insert path below.
                val podcastDetail: List<PodcastItem> =
                    repo.podcastDao.getPodcast(data.podcastId).blockingGet()
                var podcastItem = podcastDetail.firstOrNull()
                val clock = repo.clock
                // An existing item keeps its stored fields unless data replaces them. queued and
                // downloaded always take the data's booleans as 1 or 0. isRecentPlay is only ever
                // raised to 1 here, and when it is, createdDate is refreshed. The four text fields
                // change only for non-empty values, so an empty title in data leaves the stored
                // title as it was.
                if (podcastItem != null) {
                    podcastItem.queued = if (data.isQueued) 1 else 0
                    podcastItem.downloaded = if (data.isDownloaded) 1 else 0
                    if (data.isRecentPlay) {
                        podcastItem.isRecentPlay = 1
                        podcastItem.createdDate = clock.currentTime().inWholeMilliseconds
                    }
                    if (data.title.isNotEmpty()) {
                        podcastItem.title = data.title
                    }
                    if (data.url.isNotEmpty()) {
                        podcastItem.url = data.url
                    }
                    if (data.posterImage.isNotEmpty()) {
                        podcastItem.posterImage = data.posterImage
                    }
                    if (data.description.isNotEmpty()) {
                        podcastItem.description = data.description
                    }
                } else {
                    // With no stored item, a new one is built from data and stamped with the
                    // current time in milliseconds from repo.clock.
                    podcastItem = data.toPodcastItem()
                    podcastItem.createdDate = clock.currentTime().inWholeMilliseconds
                }

                // The same updatePodcast call writes both an edited item and a newly built one,
                // and the written item is returned.
                repo.podcastDao.updatePodcast(podcastItem)
                return podcastItem
            }
            else -> {
                return LottieCompositionFactory.fromJsonSync(this.x as JSONObject, (this.y as String?))
            }
        }
    }


}

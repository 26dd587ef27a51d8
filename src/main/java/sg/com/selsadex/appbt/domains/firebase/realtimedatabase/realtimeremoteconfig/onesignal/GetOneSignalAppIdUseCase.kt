package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import timber.log.Timber

/**
 * Retrieve an OneSignal App Id through Firebase Realtime Database
 *
 * Strategy (the first non-blank value wins):
 *
 * 1. Realtime memory cache from [RealtimeRemoteConfigProvider]
 *
 * 2a. Local cache of Firebase Realtime Database
 *
 * 2b. Local cache of Firebase Realtime Database again, while holding the lock (only with Internet connection)
 *
 * 3. Server of Firebase Realtime Database, while holding the lock (only with Internet connection)
 *
 * 4. String hard code oneSignalAppId
 *
 * */
class GetOneSignalAppIdUseCase(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) {

    // Serializes the local cache retry and the server fetch between concurrent callers
    private val mutex = Mutex()

    /**
     * Returns the first non-blank value found. A null or blank result at any step falls through to
     * the next, so a blank value is never returned.
     */
    suspend fun execute(): String {

        Timber.d("1. Realtime from Provider")
        realtimeRemoteConfigProvider.getString("one_signal_app_id")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                return it
            }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        realtimeRemoteConfigProvider.getStringOnLocal("one_signal_app_id")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                return it
            }

        // The network state is read once. It decides whether the locked steps run and also labels
        // the Crashlytics report. Without a connection, execution goes straight to the hard-coded
        // value.
        val isNetworkAvailable = context.isNetworkAvailable()
        if (isNetworkAvailable) {
            // Local cache is read again inside the lock, so a caller that waited may pick up a
            // value that arrived in the meantime instead of fetching from the server again.
            mutex.withLock {
                Timber.d("2b. Local cache of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getStringOnLocal("one_signal_app_id")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        return it
                    }

                Timber.d("3. Server of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getStringOnServerThenLocal("one_signal_app_id")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        return it
                    }
            }
        }

        Timber.d("4. Hard code oneSignalAppId. (5. Empty string .Can't get oneSignalAppId from Firebase Realtime DB)")
        // Reached whenever every remote step gave null or blank, so each such call records one
        // non-fatal report.
        FirebaseCrashlytics.getInstance().recordException(Exception("GetOneSignalAppIdUseCase - Can't get oneSignalAppId from Firebase Realtime DB${if (isNetworkAvailable) " with Internet connection" else " without Internet connection"}"))
        return "YOUR_ONESIGNAL_APP_ID"
    }
}

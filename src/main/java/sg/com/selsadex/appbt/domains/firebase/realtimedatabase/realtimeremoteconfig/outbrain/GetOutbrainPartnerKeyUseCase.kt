package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import timber.log.Timber

/**
 * Retrieve an Outbrain partner key through Firebase Realtime Database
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
 * 4. String hard code Outbrain partner key
 *
 * */
class GetOutbrainPartnerKeyUseCase(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) {

    // Serializes the local cache retry and the server fetch between concurrent callers
    private val mutex = Mutex()

    /**
     * Returns the first non-blank partner key. Null or blank at any step falls through, and the
     * hard-coded key is the final result.
     */
    suspend fun execute(): String {

        Timber.d("1. Realtime from Provider")
        realtimeRemoteConfigProvider.getString("outbrain_partner_key")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                return it
            }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        realtimeRemoteConfigProvider.getStringOnLocal("outbrain_partner_key")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                return it
            }

        // Checked once. If offline, both locked steps are skipped and the report says "without
        // Internet connection".
        val isNetworkAvailable = context.isNetworkAvailable()
        if (isNetworkAvailable) {
            // Local cache is checked again under the lock, so callers that waited can use a value
            // that arrived meanwhile instead of repeating the server fetch.
            mutex.withLock {
                Timber.d("2b. Local cache of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getStringOnLocal("outbrain_partner_key")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        return it
                    }

                Timber.d("3. Server of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getStringOnServerThenLocal("outbrain_partner_key")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        return it
                    }
            }
        }

        Timber.d("4. Hard code")
        // One non-fatal report is recorded on every call that falls back here.
        FirebaseCrashlytics.getInstance().recordException(Exception("GetOutbrainPartnerKeyUseCase - Can't get Api Key from Firebase Realtime DB${if (isNetworkAvailable) " with Internet connection" else " without Internet connection"}"))
        return "YOUR_OUTBRAIN_PARTNER_KEY"
    }
}
